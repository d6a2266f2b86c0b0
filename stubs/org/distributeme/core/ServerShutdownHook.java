// Stand-in for the remoting framework's ServerShutdownHook: removes a server's central registry entry at exit.
package org.distributeme.core;

public class ServerShutdownHook extends Thread{
	private final ServiceDescriptor descriptor;

	public ServerShutdownHook(ServiceDescriptor aDescriptor){
		descriptor = aDescriptor;
	}

	@Override
	public void run(){
		RegistryUtil.unbind(descriptor);
	}
}
