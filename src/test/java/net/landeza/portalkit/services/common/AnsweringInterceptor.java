/*
 * Test helper that installs a server-side interceptor which answers a call before its servant
 * runs. register builds the interceptor and adds it to the global registry, and close removes it,
 * so try-with-resources confines its effect to one block. afterServantCall always answers
 * CONTINUE.
 */
package net.landeza.portalkit.services.common;

import org.distributeme.core.ServerSideCallContext;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptorCommand;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.distributeme.core.interceptor.ServerSideRequestInterceptor;

/**
 * A registered server-side interceptor that answers before the servant call with its command and value; closing it unregisters it.
 */
public class AnsweringInterceptor implements ServerSideRequestInterceptor, AutoCloseable{
	/**
	 * The commands with which a before-phase interceptor answers the call itself.
	 */
	public static final InterceptorCommand[] ANSWERS = {InterceptorCommand.RETURN, InterceptorCommand.OVERWRITE_RETURN_AND_CONTINUE};

	private final InterceptorCommand command;
	private final Object value;

	/**
	 * Private, so every instance is created through register and is therefore registered.
	 */
	private AnsweringInterceptor(InterceptorCommand aCommand, Object aValue){
		command = aCommand;
		value = aValue;
	}

	public static AnsweringInterceptor register(InterceptorCommand command, Object value){
		AnsweringInterceptor interceptor = new AnsweringInterceptor(command, value);
		InterceptorRegistry.getInstance().getServerSideRequestInterceptors().add(interceptor);
		return interceptor;
	}

	public InterceptorResponse beforeServantCall(ServerSideCallContext context, InterceptionContext iContext){
		// The same value is set whatever the command; the tests expect it as the reply for both
		// commands in ANSWERS.
		InterceptorResponse response = new InterceptorResponse(command);
		response.setReturnValue(value);
		return response;
	}

	public InterceptorResponse afterServantCall(ServerSideCallContext context, InterceptionContext iContext){
		return new InterceptorResponse(InterceptorCommand.CONTINUE);
	}

	public void close(){
		// No equals override, so the list removes this exact instance and leaves other
		// registrations alone.
		InterceptorRegistry.getInstance().getServerSideRequestInterceptors().remove(this);
	}
}
