// Stand-in for the remoting framework's ListenerRegistry: the configured listeners of this process.
package org.distributeme.core.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry{
	private static final ListenerRegistry INSTANCE = new ListenerRegistry();

	private final List<ServerLifecycleListener> serverLifecycleListeners = new CopyOnWriteArrayList<ServerLifecycleListener>();

	public static ListenerRegistry getInstance(){
		return INSTANCE;
	}

	public List<ServerLifecycleListener> getServerLifecycleListeners(){
		return serverLifecycleListeners;
	}
}
