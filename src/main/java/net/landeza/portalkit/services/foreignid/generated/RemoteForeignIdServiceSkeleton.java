/*
 * Wraps a ForeignIdService implementation so that remote calls pass through a server-side pipeline
 * before they reach it. Each remote method records the access time and builds a call context from
 * the method name, service id and arguments. It then runs the registered interceptors before the
 * call and tells the method's concurrency strategy that the call has started. Next it calls the
 * implementation through a statistics proxy, runs the interceptors again after the call, and
 * returns a two-element list holding the result and the transportable call context. The strategy's
 * finish notification sits in a finally block, so it follows every started notification.
 */
package net.landeza.portalkit.services.foreignid.generated;

import java.io.Serializable;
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
import net.landeza.portalkit.services.foreignid.ForeignIdService;
import net.landeza.portalkit.services.foreignid.ForeignIdServiceException;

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
 * Server-side skeleton for service ForeignIdService.
 */

public class RemoteForeignIdServiceSkeleton implements RemoteForeignIdService {
	/**
	 * Logger instance.
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteForeignIdServiceSkeleton.class);

	/***
	 * Implementation to use.
	 */
	private ForeignIdService implementation;

	/**
	 * System time in ms when this skeleton was accessed last time.
	 */
	private long lastAccess;

	/**
	 * System time in ms when this skeleton was created.
	 */
	private long created;

	
	/**
	 * Class-wide concurrency control strategy, used by every method.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();

	/**
	 * Field initializers run in source order, so clazzWideCCStrategy is already set when these
	 * four per-method fields copy it; each method therefore starts out sharing the one class-wide
	 * strategy instance.
	 */
	private ConcurrencyControlStrategy addForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy removeForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getAccountIdByForeignIdCCStrategy_javalangStringforeignId_intsourceId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getForeignIdsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;		



	/**
	 * Constructor.
	 */
	public RemoteForeignIdServiceSkeleton(){
		this(null);
	}
	
	/**
	 * Creates a new RemoteForeignIdServiceSkeleton for supplied implementation.
	 */
	public RemoteForeignIdServiceSkeleton(ForeignIdService anImplementation){
		// Recorded once here; getCreationTimestamp returns it unchanged for the life of the
		// skeleton.
		created = System.currentTimeMillis();
		// Calls made through the returned proxy are reported to the stats call handler. The proxy
		// implements both listed interfaces, which is why the cast on the next line to
		// ForeignIdService succeeds.
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "ForeignIdService", "service", "default", new Class<?>[]{ForeignIdService.class, Service.class});
		// From here on, every servant call in the remote methods goes through the proxy and never
		// calls the supplied object directly.
		implementation = (ForeignIdService) proxy.createProxy();

		//create a logging interval for this producer
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
		//add logging stats intervals for all builtin producers
		IProducerRegistryAPI producerRegistryAPI = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// This lookup and the loop below run in each constructor call, so every new skeleton adds
		// interval loggers for the builtin producers again, on top of its own.
		List <IStatsProducer> producers = producerRegistryAPI.getAllProducersBySubsystem("builtin");
		for (IStatsProducer producer :producers){
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
		}
		
		

	}
	
	/**
	 * Returns a list with the servant result at index 0 (VoidMarker.VOID here, since the service
	 * method returns nothing) and the transportable call context at index 1. For example, with no
	 * interceptors registered, a successful call yields [VOID, context].
	 */
	public List addForeignId(AccountId accId, String foreignId, int sourceId,Map<?,?>__transportableCallContext) throws ForeignIdServiceException{
		// Updated at the start of the call, so even calls that an interceptor ends or aborts count
		// as an access.
		lastAccess = System.currentTimeMillis();
		// The incoming map is cast without a check to a map of String to Serializable; the call
		// context is built around the method name so interceptors can tell which operation is
		// running.
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("addForeignId", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		// Arguments are stored in declaration order, and sourceId is boxed to an Integer.
		// Interceptors that read parameters by position depend on this order.
		List<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accId);
		diMeParameters.add(foreignId);
		diMeParameters.add(sourceId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		// The interceptor list is fetched once and reused for both phases, so before and after
		// interceptors run in the same order within one call.
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		InterceptorResponse diMeInterceptorResponse;
		List<Object> __return = new ArrayList<Object>();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			// Any command not handled below, such as continuing normally, moves on to the next
			// interceptor without touching the result.
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					// ABORT rethrows the interceptor's exception as is when it is unchecked or a
					// ForeignIdServiceException. Any other exception, including a null one
					// (instanceof is false for null), is wrapped in a new RuntimeException.
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				// Either of these two commands ends the call at this point with the interceptor's
				// value at index 0. The servant is never called and the concurrency strategy is
				// never notified, because that happens only after this loop.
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
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {

		// Reached only when every before-interceptor let the call continue; from here the finally
		// block guarantees the matching finish notification.
		addForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId.notifyServerSideCallStarted(diMeCallContext);
		try { 
		

		// Goes through the statistics proxy created in the constructor, so the call is counted
		// there.
		implementation.addForeignId(accId, foreignId, sourceId);
		// The placeholder fills index 0 so that after-phase interceptors can replace it with
		// set(0, ...) without an index error.
		__return.add(VoidMarker.VOID);
		__return.add(diMeCallContext.getTransportableCallContext());
		// The interception context holds no return value here unless an interceptor set one, since
		// this method has no servant result to record.
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				// An ABORT in this phase happens inside the try block, so a
				// ForeignIdServiceException thrown here is logged by the catch below and the
				// finish notification still runs.
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					// Replaces only slot 0 and keeps the loop going, so later interceptors see the
					// new value in the interception context and may replace it again; the last one
					// to do so wins.
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
		return __return;
		
		
		} catch (ForeignIdServiceException e) {
		// Only the service's checked exception is logged, and only when server-side exception
		// logging is switched on. Runtime exceptions leave without being logged here but still
		// pass through finally.
		if (Verbosity.logServerSideExceptions()) {
		log.error("addForeignId()", e);
		}
		// Rethrown unchanged so the caller receives the original exception.
		throw e;
		} finally
		{
		// Runs on return and on any exception thrown after the started notification, keeping the
		// strategy's start and finish counts paired.
		addForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId.notifyServerSideCallFinished(diMeCallContext);
		}

	}

	/**
	 * Follows the same pipeline as addForeignId with the same three parameters in the same order.
	 * Index 0 holds VoidMarker.VOID unless an interceptor supplies a value.
	 */
	public List removeForeignId(AccountId accId, String foreignId, int sourceId,Map<?,?>__transportableCallContext) throws ForeignIdServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("removeForeignId", (Map<String, Serializable>)__transportableCallContext);
		// The same service id as the other methods; only the method name in the call context tells
		// the operations apart.
		diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		List<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accId);
		diMeParameters.add(foreignId);
		diMeParameters.add(sourceId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		InterceptorResponse diMeInterceptorResponse;
		List<Object> __return = new ArrayList<Object>();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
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
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {

		// Not called when a before-interceptor ends or aborts the call, so the finally block below
		// never runs without a matching start.
		removeForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId.notifyServerSideCallStarted(diMeCallContext);
		try { 
		

		// A ForeignIdServiceException from the servant skips the after-phase loop; it is logged if
		// enabled and rethrown.
		implementation.removeForeignId(accId, foreignId, sourceId);
		__return.add(VoidMarker.VOID);
		__return.add(diMeCallContext.getTransportableCallContext());
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
		return __return;
		
		
		} catch (ForeignIdServiceException e) {
		if (Verbosity.logServerSideExceptions()) {
		log.error("removeForeignId()", e);
		}
		throw e;
		} finally
		{
		removeForeignIdCCStrategy_netlandezaportalkitservicescommonAccountIdaccId_javalangStringforeignId_intsourceId.notifyServerSideCallFinished(diMeCallContext);
		}

	}

	/**
	 * Same pipeline as addForeignId, but index 0 of the returned list carries the servant's actual
	 * return value, or an interceptor's replacement for it.
	 */
	public List getAccountIdByForeignId(String foreignId, int sourceId,Map<?,?>__transportableCallContext) throws ForeignIdServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAccountIdByForeignId", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		// Only the two arguments are recorded, foreignId first and then the boxed sourceId.
		List<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(foreignId);
		diMeParameters.add(sourceId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		InterceptorResponse diMeInterceptorResponse;
		List<Object> __return = new ArrayList<Object>();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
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
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {

		// Marks the call as started for the strategy after all before-interceptors have let it
		// through.
		getAccountIdByForeignIdCCStrategy_javalangStringforeignId_intsourceId.notifyServerSideCallStarted(diMeCallContext);
		try { 
		

		// The result is kept as a plain Object and passed on as is, so a null result ends up at
		// index 0 unchanged.
		Object __result = implementation.getAccountIdByForeignId(foreignId, sourceId);
		__return.add(__result);
		// Set before the after phase so after-interceptors can inspect the servant's result; the
		// void methods do not set this.
		diMeInterceptionContext.setReturnValue(__result);
		__return.add(diMeCallContext.getTransportableCallContext());
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					// An after-interceptor's RETURN does not stop the loop here; it replaces the
					// result and the remaining interceptors still run.
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
		return __return;
		
		
		} catch (ForeignIdServiceException e) {
		if (Verbosity.logServerSideExceptions()) {
		log.error("getAccountIdByForeignId()", e);
		}
		throw e;
		} finally
		{
		// Finish notification paired with the start above; it also runs when an after-interceptor
		// aborts.
		getAccountIdByForeignIdCCStrategy_javalangStringforeignId_intsourceId.notifyServerSideCallFinished(diMeCallContext);
		}

	}

	/**
	 * Same pipeline for the lookup by account. The single recorded parameter is the account id,
	 * and index 0 of the returned list holds whatever the implementation returned, unless an
	 * interceptor replaced it.
	 */
	public List getForeignIds(AccountId accountId,Map<?,?>__transportableCallContext) throws ForeignIdServiceException{
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getForeignIds", (Map<String, Serializable>)__transportableCallContext);
		// The service id set here is the same for all four methods.
		diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		List<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		InterceptorResponse diMeInterceptorResponse;
		List<Object> __return = new ArrayList<Object>();
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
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
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {

		// This method's own strategy field, which by default is the shared class-wide instance.
		getForeignIdsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try { 
		

		// Called through the statistics proxy like the other servant calls.
		Object __result = implementation.getForeignIds(accountId);
		__return.add(__result);
		// Makes the servant result visible to after-interceptors before any of them run.
		diMeInterceptionContext.setReturnValue(__result);
		__return.add(diMeCallContext.getTransportableCallContext());
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
			diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
			switch (diMeInterceptorResponse.getCommand()) {
				case ABORT:
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException) diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof ForeignIdServiceException)
						throw (ForeignIdServiceException) diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				case RETURN:
					// Index 0 is replaced while index 1 keeps the call context, so the two-element
					// layout of the reply holds.
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				case OVERWRITE_RETURN_AND_CONTINUE:
					__return.set(0, diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					continue;
				default:
					continue;
			} // END: switch (diMeInterceptorResponse.getCommand()) {
		} // END: for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors) {
		return __return;
		
		
		} catch (ForeignIdServiceException e) {
		if (Verbosity.logServerSideExceptions()) {
		// The log tag names the method, matching the pattern of the other three handlers.
		log.error("getForeignIds()", e);
		}
		throw e;
		} finally
		{
		// Always reached once the started notification above has run, whether the call returns or
		// throws.
		getForeignIdsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}

	}	

	
	/**
	 * Milliseconds since the epoch, taken when the constructor ran.
	 */
	public long getCreationTimestamp(){
		return created;
	}
	
	/**
	 * Zero until the first remote call; after that, it holds the start time of the most recent
	 * call to any of the four methods, including calls an interceptor stopped.
	 */
	public long getLastAccessTimestamp() {
		return lastAccess;
	}
}
