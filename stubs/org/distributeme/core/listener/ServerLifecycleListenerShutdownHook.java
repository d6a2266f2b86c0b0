// Stand-in for the remoting framework's ServerLifecycleListenerShutdownHook: tells listeners of the shutdown.
package org.distributeme.core.listener;

import java.util.List;

import org.slf4j.LoggerFactory;

public class ServerLifecycleListenerShutdownHook extends Thread{
	private final List<ServerLifecycleListener> listeners;

	public ServerLifecycleListenerShutdownHook(List<ServerLifecycleListener> someListeners){
		listeners = someListeners;
	}

	@Override
	public void run(){
		for (ServerLifecycleListener listener : listeners){
			try{
				listener.beforeShutdown();
			}catch(Exception e){
				LoggerFactory.getLogger(ServerLifecycleListenerShutdownHook.class).error("Couldn't call beforeShutdown on "+listener, e);
			}
		}
	}
}
