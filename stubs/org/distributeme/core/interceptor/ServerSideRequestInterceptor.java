// Stand-in for the remoting framework's ServerSideRequestInterceptor: asked by skeletons around the servant call.
package org.distributeme.core.interceptor;

import org.distributeme.core.ServerSideCallContext;

public interface ServerSideRequestInterceptor{
	InterceptorResponse beforeServantCall(ServerSideCallContext context, InterceptionContext iContext);

	InterceptorResponse afterServantCall(ServerSideCallContext context, InterceptionContext iContext);
}
