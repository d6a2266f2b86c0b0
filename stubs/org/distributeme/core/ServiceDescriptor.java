// Stand-in for the remoting framework's ServiceDescriptor: where an instance of a service can be found.
package org.distributeme.core;

import java.io.Serializable;

public class ServiceDescriptor implements Serializable{
	private static final long serialVersionUID = 1L;

	public enum Protocol{
		RMI
	}

	private final Protocol protocol;
	private final String serviceId;
	private final String instanceId;
	private final String host;
	private final int port;

	public ServiceDescriptor(Protocol aProtocol, String aServiceId){
		this(aProtocol, aServiceId, null, null, 0);
	}

	public ServiceDescriptor(Protocol aProtocol, String aServiceId, String anInstanceId, String aHost, int aPort){
		protocol = aProtocol;
		serviceId = aServiceId;
		instanceId = anInstanceId;
		host = aHost;
		port = aPort;
	}

	public Protocol getProtocol(){
		return protocol;
	}

	public String getServiceId(){
		return serviceId;
	}

	public String getInstanceId(){
		return instanceId;
	}

	public String getHost(){
		return host;
	}

	public int getPort(){
		return port;
	}

	@Override
	public String toString(){
		return protocol+"://"+host+":"+port+"/"+serviceId+(instanceId==null ? "" : "@"+instanceId);
	}
}
