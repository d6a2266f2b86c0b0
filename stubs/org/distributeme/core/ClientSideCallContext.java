// Stand-in for the remoting framework's ClientSideCallContext: one logical call on the client side, kept across retries.
package org.distributeme.core;

import java.util.HashMap;
import java.util.List;

public class ClientSideCallContext{
	private final String methodName;
	private String serviceId;
	private List<Object> parameters;
	private final HashMap<String, Object> transportableCallContext = new HashMap<String, Object>();
	private int callCount;

	public ClientSideCallContext(String aMethodName){
		methodName = aMethodName;
	}

	public String getMethodName(){
		return methodName;
	}

	public String getServiceId(){
		return serviceId;
	}

	public void setServiceId(String aServiceId){
		serviceId = aServiceId;
	}

	public List<Object> getParameters(){
		return parameters;
	}

	public void setParameters(List<Object> someParameters){
		parameters = someParameters;
	}

	public HashMap<String, Object> getTransportableCallContext(){
		return transportableCallContext;
	}

	public ClientSideCallContext increaseCallCount(){
		callCount++;
		return this;
	}

	public boolean isFirstCall(){
		return callCount==0;
	}
}
