// Stand-in for the remoting framework's ServerSideCallContext: one call as a skeleton receives it.
package org.distributeme.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerSideCallContext{
	private final String methodName;
	private String serviceId;
	private List<Object> parameters;
	private final HashMap<String, Object> transportableCallContext = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public ServerSideCallContext(String aMethodName, Map<?, ?> incoming){
		methodName = aMethodName;
		if (incoming!=null)
			transportableCallContext.putAll((Map<String, Object>)incoming);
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
}
