/*
 * Turns remote calls into calls on a SecretKeyAuthenticationService, with one skeleton method for
 * each service method. The constructor wraps the given implementation in a stats proxy and
 * attaches stats loggers, and from then on every servant call goes through that proxy. Each method
 * follows one fixed order: stamp lastAccess, then build a ServerSideCallContext with the method
 * name, service id and positional parameters. It then runs the before-phase interceptors, which
 * may end the call early or abort it, and notifies the method's concurrency strategy. Next it
 * calls the proxy, packs the result, runs after-phase interceptors that may replace it, and
 * signals completion in a finally block. The instance shares state across calls: the proxy, the
 * two timestamps, and per-method strategy fields that all start as the same default strategy.
 */
package net.landeza.portalkit.services.authentication.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.dalrinor.core.dynamic.DalrinorInvokationProxy;
import net.landeza.dalrinor.core.logging.LoggerUtil;
import net.landeza.dalrinor.core.predefined.ServiceStatsCallHandler;
import net.landeza.dalrinor.core.predefined.ServiceStatsFactory;
import net.landeza.dalrinor.core.producers.IStatsProducer;
import net.landeza.dalrinor.core.registry.IProducerRegistryAPI;
import net.landeza.dalrinor.core.registry.ProducerRegistryAPIFactory;
import net.landeza.portalkit.services.authentication.AuthenticationService;
import net.landeza.portalkit.services.authentication.SecretKeyAuthenticationService;
import net.landeza.portalkit.services.common.DeletionService;

import org.distributeme.core.Defaults;
import org.distributeme.core.ServerSideCallContext;
import org.distributeme.core.Verbosity;
import org.distributeme.core.concurrencycontrol.ConcurrencyControlStrategy;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptionPhase;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.distributeme.core.interceptor.ServerSideRequestInterceptor;
import org.distributeme.core.util.VoidMarker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Skeleton used in network communications for java to java connections for service SecretKeyAuthenticationService.
 */
public class RemoteSecretKeyAuthenticationServiceSkeleton implements RemoteSecretKeyAuthenticationService{
	/**
	 * Server-side counterpart of the remote interface. Each method takes the call arguments plus
	 * the transportable call context. It runs the registered server-side interceptors around the
	 * servant call and answers with a two-element list of result and context.
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteSecretKeyAuthenticationServiceSkeleton.class);
	/**
	 * Assigned only in the constructor, and always to the proxy built there, so every servant call
	 * in the remote methods goes through that proxy rather than the object handed in. The field is
	 * never reassigned afterwards.
	 */
	private SecretKeyAuthenticationService implementation;
	/**
	 * Last access timestamp.
	 */
	private long lastAccess;
	
	/**
	 * Creation time timestamp.
	 */
	private long created;
	/**
	 * Concurrency control mechanism, that will be used by class wide controllers.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
	/**
	 * Concurrency control mechanism for method setPassword.
	 */
	private ConcurrencyControlStrategy setPasswordCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method canAuthenticate.
	 */
	private ConcurrencyControlStrategy canAuthenticateCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method authenticateByEncryptedToken.
	 */
	private ConcurrencyControlStrategy authenticateByEncryptedTokenCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method canAuthenticateByEncryptedToken.
	 */
	private ConcurrencyControlStrategy canAuthenticateByEncryptedTokenCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method generateEncryptedToken.
	 */
	private ConcurrencyControlStrategy generateEncryptedTokenCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method saveEncryptedToken.
	 */
	private ConcurrencyControlStrategy saveEncryptedTokenCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method deleteTokens.
	 */
	private ConcurrencyControlStrategy deleteTokensCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method deleteTokensByType.
	 */
	private ConcurrencyControlStrategy deleteTokensByTypeCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method deleteToken.
	 */
	private ConcurrencyControlStrategy deleteTokenCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method getTokenByType.
	 */
	private ConcurrencyControlStrategy getTokenByTypeCCStrategy = clazzWideCCStrategy;
	/**
	 * Concurrency control mechanism for method deleteData.
	 */
	private ConcurrencyControlStrategy deleteDataCCStrategy = clazzWideCCStrategy;
	
	/**
	 * Passes null as the implementation, so the proxy, its producer and the stats loggers are all
	 * still set up, but the proxy is built around no target object.
	 */
	public RemoteSecretKeyAuthenticationServiceSkeleton(){
		this(null);
	}
	/**
	 * Builds the proxy around anImplementation under the labels "SecretKeyAuthenticationService",
	 * "service" and "default", and lists four interfaces for it to expose. The cast that follows
	 * relies on SecretKeyAuthenticationService being among those interfaces.
	 */
	public RemoteSecretKeyAuthenticationServiceSkeleton(SecretKeyAuthenticationService anImplementation){
		// Milliseconds since the epoch, fixed once per skeleton instance.
		created = System.currentTimeMillis();
		//init dalrinor 
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), 
	    		"SecretKeyAuthenticationService", "service", "default",new Class[]{
				SecretKeyAuthenticationService.class, 
				AuthenticationService.class, 
				Service.class, 
				DeletionService.class	}
		);
		// From here on, implementation refers to the stats proxy, not to the object passed in.
		implementation = (SecretKeyAuthenticationService) proxy.createProxy();
		// Attaches the default and interval stats loggers to this service's own producer.
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
		
		// A new registry API object is created on each construction. It is used only to look up
		// the builtin producers and is not kept in a field.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// Loggers are attached to whatever producers are registered under the "builtin" subsystem
		// at the moment of construction. Producers registered later are not covered, and each new
		// skeleton repeats this for the same producers.
		List<IStatsProducer> stats =  api.getAllProducersBySubsystem("builtin");
		// If no producer is registered under that subsystem, the list is empty and the loop does
		// nothing. The service's own producer has already received its loggers above.
		for (IStatsProducer producer : stats)
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
		//end dalrinor
		
	}
	
	/**
	 * Server side of setPassword. On success it returns [VoidMarker.VOID, context], or
	 * [interceptor value, context] when a before-phase interceptor short-circuits. An
	 * AuthenticationServiceException from the servant or from an after-phase interceptor is
	 * optionally logged and rethrown unchanged.
	 */
	@Override
	public List setPassword(net.landeza.portalkit.services.common.AccountId id,String password, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		// Updated at entry, before any interceptor runs, so calls that are later aborted still
		// count as access.
		lastAccess = System.currentTimeMillis();
		
		// The incoming context map is taken as String-keyed without a runtime check. Its content
		// comes from the calling side.
		ServerSideCallContext callContext = new ServerSideCallContext("setPassword", (Map<String, Object>)transportableCallContext);
		// The service id tells interceptors and the concurrency strategy which service the call
		// belongs to.
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		// A new list is built for each call, so concurrent calls never share parameter lists.
		// Interceptors reach it through the call context.
		ArrayList<Object> parameters = new ArrayList<Object>();
		// Parameters are recorded in the same order as the method signature so interceptors can
		// address them by position. Here 0 is the account id and 1 is the password.
		parameters.add(id);
		// The password is recorded exactly as received, so any interceptor that reads the
		// parameters sees it at index 1.
		parameters.add(password);
		// Set only after all values are added, so interceptors never see a partial list. The
		// servant is later called with the method's own arguments, not with entries read back from
		// this list, so replacing an element here does not change what the servant receives.
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		// The interceptor list is fetched once per call and the same list serves both phases. Each
		// interceptor therefore sees a before and an after callback for the same call in the same
		// order.
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// A raw list, because it mixes the servant result, which may be any object, with the
		// context map. Every return path, early or normal, fills it with exactly two elements in
		// result-then-context order.
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		// If the registry has no interceptors, both this loop and the after-phase loop are
		// skipped, and the method reduces to strategy notification, servant call and packing.
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			// A command that matches none of the three cases leaves the switch without effect, and
			// the loop moves on to the next interceptor.
			switch(interceptorResponse.getCommand()){
				// In the before phase this case does not continue. It returns at once with [value,
				// context], so later interceptors, both strategy notifications, the servant and
				// the after phase are all skipped for this call.
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				// Identical to the previous case in this phase. Both end the call before the
				// servant runs, with the interceptor's value at index 0.
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				// A before-phase ABORT throws before the servant or the concurrency strategy is
				// involved. The rethrow rules are the same as in the after phase: unchecked and
				// AuthenticationServiceException pass unchanged, and anything else is wrapped.
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		// The strategy is notified only after every before-phase interceptor has passed. A
		// before-phase ABORT therefore leaves the strategy untouched and gets no matching finished
		// notification. Any failure from this point on is still closed off by the finally block.
		setPasswordCCStrategy.notifyServerSideCallStarted(callContext);
		// The try opens right after the started notification, so the finally below covers exactly
		// the calls that were announced to the strategy.
		try{
			
			// Goes through the proxy built in the constructor, not directly to the object that was
			// passed in.
			implementation.setPassword(id,password);
			// Index 0 of the returned list is always the servant result. For void methods it is
			// VoidMarker.VOID, and index 1 is the transportable call context. For example,
			// setPassword returns [VoidMarker.VOID, contextMap], and the caller's stub unpacks it
			// in that order.
			returnList.add(VoidMarker.VOID);
			// The context is read after the servant call, so changes made to it during the call
			// travel back to the caller.
			returnList.add(callContext.getTransportableCallContext());
			// Switched only after both elements are in place, so an after-phase interceptor that
			// overwrites the result replaces an existing index 0 through set(0).
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				// Every after-phase interceptor receives the same call context and interception
				// context. The return value held by the interception context is the most recent
				// overwrite, if any, because the void servant result is never stored there.
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					// After the servant call, index 0 already exists, so an interceptor can
					// replace the result. The break leaves only the switch, not the loop, so later
					// interceptors still run and the last one to overwrite wins. For example,
					// [true, ctx] becomes [false, ctx] if one interceptor returns false.
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					// In the after phase RETURN behaves exactly like
					// OVERWRITE_RETURN_AND_CONTINUE. It replaces index 0 and keeps iterating, and
					// the method returns once the loop ends.
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					// An aborting interceptor's exception is rethrown unchanged if it is unchecked
					// or an AuthenticationServiceException, the only checked type this method may
					// throw. Any other checked exception is wrapped in a RuntimeException so it
					// can leave a method that does not declare it.
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			// The list returned here can differ from what the servant produced only at index 0,
			// and only through after-phase overwrites.
			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			// Only AuthenticationServiceException is caught. Those thrown by an after-phase ABORT
			// arrive here too because they are raised inside the try, while a before-phase ABORT
			// is thrown outside it and is never logged by this block. Unchecked exceptions bypass
			// the catch entirely.
			if (Verbosity.logServerSideExceptions())
				log.error("setPassword()", e);
			// The same instance is rethrown, so the caller keeps the original type and stack
			// trace. The finally notification still runs afterwards.
			throw e;
		}finally{
			// Runs for every call that reached notifyServerSideCallStarted, whether it returns
			// normally, the implementation throws, or an after-phase interceptor aborts. This
			// keeps started and finished notifications paired one to one.
			setPasswordCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of canAuthenticate. Unlike setPassword, the servant returns a value. That value
	 * is placed at index 0 and also given to the interception context, so after-phase interceptors
	 * can inspect or replace it.
	 */
	@Override
	public List canAuthenticate(net.landeza.portalkit.services.common.AccountId id,String password, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		// A plain field write. When calls overlap, the value kept is whichever write came last.
		lastAccess = System.currentTimeMillis();
		
		// The method name is a string literal, so it is what interceptors and the strategy see
		// even if the Java method is renamed.
		ServerSideCallContext callContext = new ServerSideCallContext("canAuthenticate", (Map<String, Object>)transportableCallContext);
		// Every method of this skeleton uses the same service id, read from the constants class on
		// each call.
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(id);
		parameters.add(password);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		// Fetched on each call rather than cached, so the skeleton itself holds no interceptor
		// state between calls.
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				// If an aborting interceptor supplies no exception, both instanceof checks are
				// false for null, so the call fails with a RuntimeException whose cause is null.
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		// Reached only when every before-phase interceptor answered with a command other than the
		// three handled ones, since two of them return and ABORT throws.
		canAuthenticateCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// The result is added as returned, including null. Index 0 then holds null and the
			// context stays at index 1.
			Object result = implementation.canAuthenticate(id,password);
			returnList.add(result);
			// The servant result is stored in the interception context before the after phase, so
			// after-phase interceptors can read the real result. Void methods skip this step, so
			// their interceptors see no servant result there.
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			// The phase switches to AFTER_SERVANT_CALL only once the servant has returned. If the
			// implementation throws, no after-phase interceptor runs.
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			// Logging depends on a global verbosity switch that is checked per exception. When it
			// is off, the exception still propagates, just without a log entry.
			if (Verbosity.logServerSideExceptions())
				log.error("canAuthenticate()", e);
			throw e;
		}finally{
			canAuthenticateCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of authenticateByEncryptedToken. It takes a single token, so the parameter list
	 * that interceptors see has one element. The result is packed as in canAuthenticate.
	 */
	@Override
	public List authenticateByEncryptedToken(java.lang.String token, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("authenticateByEncryptedToken", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		// The only element is the token at index 0. A null token is recorded as a null entry,
		// because ArrayList accepts nulls.
		parameters.add(token);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		// Each method notifies its own strategy field, but all of them start as the same
		// class-wide instance, so by default every method reports to one shared strategy.
		authenticateByEncryptedTokenCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// Same two-element layout as canAuthenticate: the token lookup result at 0 and the
			// context at 1.
			Object result = implementation.authenticateByEncryptedToken(token);
			// A null result from the servant is kept as null at index 0. Nothing here treats it as
			// a failure.
			returnList.add(result);
			// Stored before the context is appended. The interception context and index 0 hold the
			// same object until an after-phase interceptor overwrites both.
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			// Both elements are present, so the size is two on every normal return.
			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("authenticateByEncryptedToken()", e);
			// Rethrown after optional logging, so no list is returned for this call.
			throw e;
		}finally{
			authenticateByEncryptedTokenCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of canAuthenticateByEncryptedToken, built the same way as
	 * authenticateByEncryptedToken: one token parameter, the servant result at index 0 and the
	 * context at index 1.
	 */
	@Override
	public List canAuthenticateByEncryptedToken(java.lang.String token, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("canAuthenticateByEncryptedToken", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		// Recorded at index 0, the same position as in authenticateByEncryptedToken, so one
		// interceptor can read the token from either method at that index.
		parameters.add(token);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				// As in every method, a short-circuit here still appends the context, so the
				// two-element shape holds even when the servant never runs.
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		canAuthenticateByEncryptedTokenCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// The result and context are placed exactly as in canAuthenticate, and after-phase
			// interceptors may replace index 0.
			Object result = implementation.canAuthenticateByEncryptedToken(token);
			returnList.add(result);
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					// RETURN does not stop the after-phase loop. An interceptor that needs the
					// final say has to come later in the registry's list than any other
					// interceptor that overwrites.
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("canAuthenticateByEncryptedToken()", e);
			throw e;
		}finally{
			canAuthenticateByEncryptedTokenCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of generateEncryptedToken, taking an account id and a token object. Both are
	 * recorded as parameters in that order and passed to the servant, and its result comes back at
	 * index 0.
	 */
	@Override
	public List generateEncryptedToken(net.landeza.portalkit.services.common.AccountId accountId,net.landeza.portalkit.services.authentication.AuthToken prefilledToken, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("generateEncryptedToken", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		// Index 0 is the account id and index 1 is the prefilled token, matching the order of the
		// servant signature.
		parameters.add(accountId);
		parameters.add(prefilledToken);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		generateEncryptedTokenCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// prefilledToken is passed through as received. The skeleton neither validates nor
			// alters it.
			Object result = implementation.generateEncryptedToken(accountId,prefilledToken);
			returnList.add(result);
			// After-phase interceptors read this value. Each later overwrite updates both it and
			// index 0, so the two stay in step.
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					// An overwrite gives index 0 and the interception context the same new value,
					// so the next interceptor in the loop sees it.
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("generateEncryptedToken()", e);
			throw e;
		}finally{
			generateEncryptedTokenCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of saveEncryptedToken. Argument and result handling match
	 * generateEncryptedToken. Only the method name in the call context, the strategy field and the
	 * servant method differ.
	 */
	@Override
	public List saveEncryptedToken(net.landeza.portalkit.services.common.AccountId accountId,net.landeza.portalkit.services.authentication.AuthToken prefilledToken, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		// The name "saveEncryptedToken" is what tells this call apart from generateEncryptedToken
		// for interceptors, because the two parameter lists have the same shape.
		ServerSideCallContext callContext = new ServerSideCallContext("saveEncryptedToken", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		parameters.add(prefilledToken);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		saveEncryptedTokenCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// Same wrapping as generateEncryptedToken: the servant result at index 0 and the
			// context at index 1.
			Object result = implementation.saveEncryptedToken(accountId,prefilledToken);
			returnList.add(result);
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("saveEncryptedToken()", e);
			throw e;
		}finally{
			saveEncryptedTokenCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of deleteTokens. It takes one account-id parameter, makes a void servant call,
	 * and returns [VoidMarker.VOID, context] as its normal result.
	 */
	@Override
	public List deleteTokens(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("deleteTokens", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		deleteTokensCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// Void servant call. Index 0 will carry VoidMarker.VOID unless an after-phase
			// interceptor overwrites it.
			implementation.deleteTokens(accountId);
			returnList.add(VoidMarker.VOID);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("deleteTokens()", e);
			throw e;
		}finally{
			deleteTokensCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of deleteTokensByType. The type arrives as a primitive int, is boxed for the
	 * parameter list, and is passed to the servant as a primitive.
	 */
	@Override
	public List deleteTokensByType(net.landeza.portalkit.services.common.AccountId accountId,int type, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("deleteTokensByType", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		// The int is autoboxed, so parameters holds [accountId, Integer type]. For example,
		// deleteTokensByType(id, 3) records [id, 3].
		parameters.add(type);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		deleteTokensByTypeCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// The primitive goes to the servant directly. An interceptor that replaces the Integer
			// in the parameter list does not affect this argument.
			implementation.deleteTokensByType(accountId,type);
			returnList.add(VoidMarker.VOID);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			// Reached only after every after-phase interceptor ran without ABORT.
			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("deleteTokensByType()", e);
			throw e;
		}finally{
			deleteTokensByTypeCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of deleteToken. The account id and token are recorded in that order, the servant
	 * returns nothing, and the normal result is [VoidMarker.VOID, context].
	 */
	@Override
	public List deleteToken(net.landeza.portalkit.services.common.AccountId accountId,java.lang.String token, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("deleteToken", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		parameters.add(token);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		deleteTokenCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// Both the account id and the token are handed to the servant unchanged. The same
			// void-result layout applies.
			implementation.deleteToken(accountId,token);
			returnList.add(VoidMarker.VOID);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("deleteToken()", e);
			throw e;
		}finally{
			deleteTokenCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of getTokenByType: an account id and an int type go in, and the servant's result
	 * comes out at index 0. It combines the boxed-parameter handling of deleteTokensByType with
	 * the value-returning layout of canAuthenticate.
	 */
	@Override
	public List getTokenByType(net.landeza.portalkit.services.common.AccountId accountId,int type, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.authentication.AuthenticationServiceException{
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("getTokenByType", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		// Same layout as deleteTokensByType: account id at 0 and the boxed type at 1.
		parameters.add(type);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		getTokenByTypeCCStrategy.notifyServerSideCallStarted(callContext);
		try{
			
			// The boxed type recorded in parameters and the primitive passed here carry the same
			// value.
			Object result = implementation.getTokenByType(accountId,type);
			// Whatever object the servant returns, including null, goes to index 0 unchanged.
			returnList.add(result);
			interceptionContext.setReturnValue(result);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.authentication.AuthenticationServiceException) throw (net.landeza.portalkit.services.authentication.AuthenticationServiceException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}catch(net.landeza.portalkit.services.authentication.AuthenticationServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getTokenByType()", e);
			throw e;
		}finally{
			getTokenByTypeCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}
	
	/**
	 * Server side of deleteData. It declares no checked exception, so its ABORT handling and try
	 * structure differ from the other methods. The normal result is [VoidMarker.VOID, context].
	 */
	@Override
	public List deleteData(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> transportableCallContext) {
		lastAccess = System.currentTimeMillis();
		
		ServerSideCallContext callContext = new ServerSideCallContext("deleteData", (Map<String, Object>)transportableCallContext);
		callContext.setServiceId(SecretKeyAuthenticationServiceConstants.getServiceId());
		ArrayList<Object> parameters = new ArrayList<Object>();
		parameters.add(accountId);
		callContext.setParameters(parameters);
		
		//init interceptors.
		InterceptionContext interceptionContext = new InterceptionContext();
		
		List<ServerSideRequestInterceptor> interceptors =  InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		//beforeServantCall
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch(interceptorResponse.getCommand()){
				// A short-circuit here skips the servant entirely, so the account's data is not
				// deleted by this call.
				case OVERWRITE_RETURN_AND_CONTINUE: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				case RETURN: returnList.add(interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue()); returnList.add(callContext.getTransportableCallContext()); return returnList;
				// deleteData declares no checked exception, so an aborting interceptor's exception
				// is rethrown only if it is unchecked. Everything else, including an
				// AuthenticationServiceException, is wrapped in a RuntimeException.
				case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
			
		}
		
		// Notified only after all before-phase interceptors have passed, as in the other methods,
		// and paired by the finally below.
		deleteDataCCStrategy.notifyServerSideCallStarted(callContext);
		// There is no catch here because the servant method declares no checked exception. Every
		// exception propagates unlogged, and only the finally notification runs.
		try{
			
			// Void result, so the list becomes [VoidMarker.VOID, context] unless an after-phase
			// interceptor replaces index 0.
			implementation.deleteData(accountId);
			returnList.add(VoidMarker.VOID);
			returnList.add(callContext.getTransportableCallContext());
			interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			//afterServantCall
			for (ServerSideRequestInterceptor interceptor : interceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
				switch(interceptorResponse.getCommand()){
					case OVERWRITE_RETURN_AND_CONTINUE: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					case RETURN: returnList.set(0, interceptorResponse.getReturnValue()); interceptionContext.setReturnValue(interceptorResponse.getReturnValue());break;
					// As in the before phase, any checked exception from an aborting interceptor,
					// AuthenticationServiceException included, leaves wrapped in a
					// RuntimeException with the original exception as its cause.
					case ABORT: if (interceptorResponse.getException() instanceof RuntimeException) throw (RuntimeException)interceptorResponse.getException(); else throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}

			return returnList;
		}finally{
			// The only cleanup in this method. No logging happens on any failure path.
			deleteDataCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Creation time in milliseconds since the epoch, set once in the constructor.
	 */
	public long getCreationTimestamp(){
		// Never changes after construction. Two skeletons created in the same millisecond report
		// equal values.
		return created;
	}
	
	/**
	 * Time of the most recent call entry in milliseconds since the epoch. It is 0 until the first
	 * call arrives.
	 */
	public long getLastAccessTimestamp(){
		// Because lastAccess starts at 0, idle time computed as now minus this value equals the
		// full epoch time until the first call arrives. For example, with now at 5000 and no calls
		// yet, the result is 5000 rather than the time since creation.
		return lastAccess;
	}

}
