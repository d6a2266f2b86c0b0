// Stand-in for the remoting framework's InterceptorRegistry: the interceptors of this process.
package org.distributeme.core.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorRegistry{
	private static final InterceptorRegistry INSTANCE = new InterceptorRegistry();

	private final List<ServerSideRequestInterceptor> serverSideRequestInterceptors = new CopyOnWriteArrayList<ServerSideRequestInterceptor>();
	private final List<ClientSideRequestInterceptor> clientSideRequestInterceptors = new CopyOnWriteArrayList<ClientSideRequestInterceptor>();

	public static InterceptorRegistry getInstance(){
		return INSTANCE;
	}

	public List<ServerSideRequestInterceptor> getServerSideRequestInterceptors(){
		return serverSideRequestInterceptors;
	}

	public List<ClientSideRequestInterceptor> getClientSideRequestInterceptors(){
		return clientSideRequestInterceptors;
	}
}
