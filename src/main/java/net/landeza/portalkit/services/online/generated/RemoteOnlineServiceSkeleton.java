/*
 * Handles each incoming OnlineService request in one fixed order. It stamps the last-access time,
 * then builds a server-side call context from the method name, the service id, the argument and
 * the caller's transportable context map. The interceptors and the monitored servant then produce
 * the two-element reply. An interceptor can end the request before the servant runs, replace the
 * value after it, or abort it with an exception; that exception is rethrown unchanged when it is
 * unchecked or an OnlineServiceException, and wrapped otherwise. The constructor builds the proxy
 * that every remote method calls through, and afterwards the last-access time is the only field
 * the methods write.
 */
package net.landeza.portalkit.services.online.generated;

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
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.online.OnlineAccountReadCriteria;
import net.landeza.portalkit.services.online.OnlineService;
import net.landeza.portalkit.services.online.OnlineServiceException;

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
 * Server-side skeleton for OnlineService. Each remote method runs the registered interceptors
 * before and after the servant call, reports the call to its concurrency strategy, and delegates
 * to a DalriNor-monitored proxy of the implementation. Every method answers with a two-element
 * list: index 0 holds the result, or VoidMarker.VOID for void methods, and index 1 holds the
 * transportable call context.
 */
@SuppressWarnings("all")
public class RemoteOnlineServiceSkeleton implements RemoteOnlineService{
	/**
	 * Static, so shared by all skeleton instances. The remote methods use it only to log
	 * OnlineServiceExceptions, and only when Verbosity.logServerSideExceptions() allows it.
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteOnlineServiceSkeleton.class);
	/**
	 * Holds the DalriNor proxy, not the object passed to the constructor, so every servant call
	 * goes through the stats call handler.
	 */
	private OnlineService implementation;
	/**
	 * Written at the very start of each remote method, before any interceptor runs, so requests
	 * that an interceptor answers or aborts still count as an access. It keeps Java's default of 0
	 * until the first request arrives.
	 */
	private long lastAccess;
	/**
	 * Set once in the constructor and never changed afterwards; exposed through
	 * getCreationTimestamp().
	 */
	private long created;
	/**
	 * Fetched from Defaults once per skeleton instance. The per-method fields below copy this
	 * reference in their initializers, which works because Java runs field initializers in textual
	 * order, so this one is assigned first.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
	/**
	 * There is one strategy field per remote method, named after the method and its parameter.
	 * Each starts as the class-wide instance above and nothing in this class reassigns them, so
	 * all remote methods report their starts and finishes to that one strategy object.
	 */
	private ConcurrencyControlStrategy notifyLoggedInCCStrategy_netlandezaportalkitservicescommonAccountIdaccount = clazzWideCCStrategy;
	private ConcurrencyControlStrategy notifyUserActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccount = clazzWideCCStrategy;
	private ConcurrencyControlStrategy notifyLoggedOutCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy isOnlineCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy readOnlineUsersCCStrategy_netlandezaportalkitservicesonlineOnlineAccountReadCriteriacriteria = clazzWideCCStrategy;
	private ConcurrencyControlStrategy readLastLoginCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy readLastActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy readLastLoginTimeCCStrategy_javautilListaccounts = clazzWideCCStrategy;
	private ConcurrencyControlStrategy readLastActivityTimeCCStrategy_javautilListaccounts = clazzWideCCStrategy;
	private ConcurrencyControlStrategy removeActivityDataCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;

	/**
	 * Creates a skeleton with a null implementation.
	 */
	public RemoteOnlineServiceSkeleton(){
		// Delegates to the wrapping constructor, so the creation time, the proxy and the stats
		// loggers are all still set up, with null as the object the proxy wraps.
		this(null);
	}

	/**
	 * Wraps the given implementation in a DalriNor invocation proxy and attaches SLF4J stats
	 * loggers to it and to every producer in the "builtin" subsystem.
	 */
	public RemoteOnlineServiceSkeleton(OnlineService anImplementation){
		// Taken before the proxy and loggers are built, so the value marks when construction began
		// rather than when it finished.
		created = System.currentTimeMillis();
		// The proxy exposes both OnlineService and Service. The string arguments identify the
		// DalriNor producer that records this service's calls.
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "OnlineService", "service", "default", new Class[]{OnlineService.class, Service.class});
		// The cast relies on OnlineService being one of the interfaces handed to the proxy in the
		// Class array above.
		implementation = (OnlineService)proxy.createProxy();

		//attaching all DalriNor Stats Loggers we need
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());

		// A new registry API handle is created for each skeleton and is used only for the
		// subsystem lookup on the next line.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// The lookup and the logger loop below run on every construction, not once per class, so
		// each new skeleton attaches loggers to the "builtin" producers again.
		List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
		for (IStatsProducer s : stats)
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(s);
	}

	/**
	 * Forwards a login notice for the account to the servant. The servant method returns nothing,
	 * so a successful reply is the VOID marker plus the context, unless an after-interceptor
	 * substitutes index 0.
	 */
	@Override
	public List notifyLoggedIn(AccountId account, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		// The raw cast lets the wildcard map received from the caller be handed to the context.
		// The name string identifies this operation inside the context that every interceptor
		// receives.
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("notifyLoggedIn", (Map)__transportableCallContext);
		// Stored in the context so that the interceptors and the concurrency strategy, which all
		// receive this context, see the service id alongside the method name.
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		// Arguments are exposed to interceptors as a list in declaration order. For this method
		// the list holds exactly one element, the account, which may be null.
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(account);
		diMeCallContext.setParameters(diMeParameters);
		// A fresh interception context is created per request. It carries the current phase and
		// any return value between the interceptors of this single call.
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		// Fetched from the registry singleton on every call. The same list serves both phases, so
		// the before and after interceptors run in the same order.
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// Stays empty until the servant call succeeds or a before-phase interceptor answers. Then
		// VOID, the result or the interceptor's value goes to index 0 and the call context to
		// index 1.
		ArrayList __return = new ArrayList();
		// Interceptors can read this phase. It is switched to AFTER_SERVANT_CALL only once the
		// servant has returned normally.
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		// Interceptors run in list order. A command the switch does not match falls out of it, and
		// the loop moves on to the next interceptor. Example: with interceptors A then B, if A
		// answers RETURN, B's beforeServantCall never runs.
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			// Every exit in this before-phase happens ahead of notifyServerSideCallStarted and
			// outside the try, so it is neither logged nor seen by the strategy. The exception is
			// rethrown as is when it is unchecked or the one checked type the method declares.
			// Anything else is wrapped as the cause of a RuntimeException, and a null exception
			// yields a RuntimeException with no cause.
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			// Ends the request without calling the servant. The interceptor's value becomes index
			// 0, the context fills index 1, and later interceptors are skipped.
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			// In this phase it ends the request exactly as RETURN does: the servant is not called
			// and the interceptor's value is the reply.
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		notifyLoggedInCCStrategy_netlandezaportalkitservicescommonAccountIdaccount.notifyServerSideCallStarted(diMeCallContext);
		// Started is signalled just before this try and finished in its finally. So whenever the
		// start notice went out, a finish follows, whether the servant returns, throws, or an
		// after-interceptor aborts.
		try{
			// Goes through the DalriNor proxy, so the stats handler records the call. An
			// OnlineServiceException from the servant reaches the catch below, while runtime
			// exceptions pass straight out with only the finally running.
			implementation.notifyLoggedIn(account);
			// For void methods the VOID marker fills index 0, and, unlike the value-returning
			// methods, nothing is stored as the interception context's return value before the
			// after-phase.
			__return.add(VoidMarker.VOID);
			// Index 1 is filled before the after-phase runs, so after-interceptors only ever
			// replace index 0 through set(0, ...) and the list keeps its two elements.
			__return.add(diMeCallContext.getTransportableCallContext());
			// Reached only when the servant returned normally. A servant exception skips the
			// after-phase entirely.
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			// Unlike the before-phase, no command here ends the loop early except ABORT, so every
			// interceptor normally gets its afterServantCall.
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				// An abort here comes after the servant has already run, so its effects stand. An
				// OnlineServiceException thrown at this point is caught below and logged just like
				// a servant failure.
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				// The break leaves only the switch, not the loop, so later interceptors still run
				// and may replace index 0 again. Example: A answers RETURN with X and B answers
				// OVERWRITE_RETURN_AND_CONTINUE with Y; the caller receives [Y, context].
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				// Has the same effect as RETURN in this phase. Whichever interceptor answers
				// either command last decides index 0.
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			// Returned when no after-interceptor aborted. Index 0 is VOID or the last
			// interceptor's replacement, and index 1 is the context.
			return __return;
		}catch(OnlineServiceException e){
			// Only OnlineServiceException is logged here, with the method name as the message, and
			// it is rethrown unchanged so the caller still sees it.
			if (Verbosity.logServerSideExceptions()){
				log.error("notifyLoggedIn()", e);
			}
			throw e;
		}finally{
			// Runs on every exit from the try, including aborts and runtime exceptions, so it
			// balances the start notice given just before the try.
			notifyLoggedInCCStrategy_netlandezaportalkitservicescommonAccountIdaccount.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Forwards an activity notice for the account to the servant, using the same steps as
	 * notifyLoggedIn. The parameter list holds one account, a successful reply carries VOID at
	 * index 0, and a before-phase RETURN or OVERWRITE_RETURN_AND_CONTINUE skips the servant.
	 */
	@Override
	public List notifyUserActivity(AccountId account, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("notifyUserActivity", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(account);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		notifyUserActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccount.notifyServerSideCallStarted(diMeCallContext);
		try{
			// No value is captured from the servant, so after-interceptors find no return value
			// stored by this method in the interception context.
			implementation.notifyUserActivity(account);
			__return.add(VoidMarker.VOID);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("notifyUserActivity()", e);
			}
			throw e;
		}finally{
			// Reports to the notifyUserActivity strategy field, which is the same object as the
			// class-wide strategy because nothing in this class reassigns it.
			notifyUserActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccount.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Passes accountId on to the servant's notifyLoggedOut. When neither the servant nor an
	 * interceptor fails, the reply is [VOID, context] unless an after-interceptor replaces index
	 * 0.
	 */
	@Override
	public List notifyLoggedOut(AccountId accountId, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("notifyLoggedOut", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		notifyLoggedOutCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			// An OnlineServiceException raised by the servant here is logged under
			// "notifyLoggedOut()" when Verbosity allows, then rethrown.
			implementation.notifyLoggedOut(accountId);
			__return.add(VoidMarker.VOID);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("notifyLoggedOut()", e);
			}
			throw e;
		}finally{
			notifyLoggedOutCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * The first of the value-returning methods. The servant's result, not a marker, fills index 0,
	 * and it is also stored in the interception context so that after-interceptors can inspect or
	 * replace it.
	 */
	@Override
	public List isOnline(AccountId accountId, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("isOnline", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		isOnlineCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			// The result is held as a plain Object and placed into the reply as returned by the
			// proxy, with no conversion in this method.
			Object ___result=implementation.isOnline(accountId);
			__return.add(___result);
			// Stored before the after-phase so that interceptors see the servant's value. Whenever
			// an interceptor replaces the reply, this context value is updated to match.
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					// Example: the servant answers R1 and one after-interceptor answers RETURN
					// with R2; index 0 and the interception context both end up holding R2, and
					// the caller receives [R2, context].
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("isOnline()", e);
			}
			throw e;
		}finally{
			isOnlineCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Hands the criteria to the servant's readOnlineUsers and returns its result at index 0. The
	 * criteria are the sole entry in the parameter list, so before-interceptors can see them
	 * before any lookup runs.
	 */
	@Override
	public List readOnlineUsers(OnlineAccountReadCriteria criteria, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("readOnlineUsers", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(criteria);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		readOnlineUsersCCStrategy_netlandezaportalkitservicesonlineOnlineAccountReadCriteriacriteria.notifyServerSideCallStarted(diMeCallContext);
		try{
			// A null result is stored as is, because ArrayList accepts null; the reply still has
			// two elements, with null at index 0.
			Object ___result=implementation.readOnlineUsers(criteria);
			__return.add(___result);
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("readOnlineUsers()", e);
			}
			throw e;
		}finally{
			readOnlineUsersCCStrategy_netlandezaportalkitservicesonlineOnlineAccountReadCriteriacriteria.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Returns the servant's readLastLogin value for accountId at index 0, after the same before
	 * and after interceptor passes as isOnline.
	 */
	@Override
	public List readLastLogin(AccountId accountId, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("readLastLogin", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		readLastLoginCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			// Runtime exceptions from this servant call are not caught or logged here; they leave
			// the method after the finally notifies the strategy.
			Object ___result=implementation.readLastLogin(accountId);
			__return.add(___result);
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("readLastLogin()", e);
			}
			throw e;
		}finally{
			readLastLoginCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Mirrors readLastLogin but calls the servant's readLastActivity. The interceptor, logging and
	 * strategy steps are identical.
	 */
	@Override
	public List readLastActivity(AccountId accountId, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("readLastActivity", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		readLastActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			// The result is stored in both the reply and the interception context before the
			// after-phase begins.
			Object ___result=implementation.readLastActivity(accountId);
			__return.add(___result);
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("readLastActivity()", e);
			}
			throw e;
		}finally{
			readLastActivityCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Takes a whole list of accounts in one call. The list itself, not its elements, is the single
	 * parameter interceptors see, so there is always exactly one parameter, even when the list is
	 * empty or null.
	 */
	@Override
	public List readLastLoginTime(List<AccountId> accounts, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("readLastLoginTime", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accounts);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		readLastLoginTimeCCStrategy_javautilListaccounts.notifyServerSideCallStarted(diMeCallContext);
		try{
			// The accounts list reaches the servant as the same reference this method received.
			Object ___result=implementation.readLastLoginTime(accounts);
			__return.add(___result);
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("readLastLoginTime()", e);
			}
			throw e;
		}finally{
			readLastLoginTimeCCStrategy_javautilListaccounts.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Same structure as readLastLoginTime, with the accounts list as the one parameter, but it
	 * calls the servant's readLastActivityTime and logs under that name.
	 */
	@Override
	public List readLastActivityTime(List<AccountId> accounts, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("readLastActivityTime", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accounts);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		readLastActivityTimeCCStrategy_javautilListaccounts.notifyServerSideCallStarted(diMeCallContext);
		try{
			// Whatever the servant returns for the list goes to index 0 and into the interception
			// context.
			Object ___result=implementation.readLastActivityTime(accounts);
			__return.add(___result);
			diMeInterceptionContext.setReturnValue(___result);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("readLastActivityTime()", e);
			}
			throw e;
		}finally{
			readLastActivityTimeCCStrategy_javautilListaccounts.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Void like the notify methods. On success index 0 holds VOID unless an after-interceptor
	 * replaces it, and the servant's removeActivityData is reached only if no before-interceptor
	 * ends the call.
	 */
	@Override
	public List removeActivityData(AccountId accountId, Map<?,?> __transportableCallContext) throws OnlineServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("removeActivityData", (Map)__transportableCallContext);
		diMeCallContext.setServiceId(OnlineServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList __return = new ArrayList();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
		switch (diMeInterceptorResponse.getCommand()) {
			case ABORT:
				if (diMeInterceptorResponse.getException() instanceof RuntimeException){
					throw (RuntimeException)diMeInterceptorResponse.getException();
				}
				if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
					throw (OnlineServiceException)diMeInterceptorResponse.getException();
				}
				throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
			case RETURN:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
			case OVERWRITE_RETURN_AND_CONTINUE:
				__return.add(diMeInterceptorResponse.getReturnValue());
				diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
				__return.add(diMeCallContext.getTransportableCallContext());
				return __return;
		}
		}
		//do servant call
		removeActivityDataCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			// No result is captured, so the after-phase runs without a servant return value in the
			// interception context.
			implementation.removeActivityData(accountId);
			__return.add(VoidMarker.VOID);
			__return.add(diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) { InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)diMeInterceptorResponse.getException();
					}
					if (diMeInterceptorResponse.getException() instanceof OnlineServiceException){
						throw (OnlineServiceException)diMeInterceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
			}
			}
			return __return;
		}catch(OnlineServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("removeActivityData()", e);
			}
			throw e;
		}finally{
			removeActivityDataCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}	}

	/**
	 * Gives the System.currentTimeMillis() value taken at the start of construction.
	 */
	public long getCreationTimestamp(){
		return created;
	}

	/**
	 * Reads 0 before any request. After that it holds the start time of the latest remote call,
	 * including calls that an interceptor answered or aborted.
	 */
	public long getLastAccessTimestamp(){
		return lastAccess;
	}
}
