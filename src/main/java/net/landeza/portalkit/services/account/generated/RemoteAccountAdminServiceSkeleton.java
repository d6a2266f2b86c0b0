/*
 * Adapts remote calls onto an AccountAdminService for the DistributeMe server side. Each remote
 * method runs the same pipeline: it records the access time, builds a call context holding the
 * method name, service id and arguments, and lets the registered server-side interceptors act
 * before and after the servant call. The servant is reached through a statistics proxy built in
 * the constructor, and each call is bracketed by that method's concurrency-control strategy. Every
 * remote method answers with a two-element list: index 0 holds the result, and index 1 holds the
 * transportable call context that goes back to the caller.
 */
package net.landeza.portalkit.services.account.generated;

import java.io.Serializable;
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
import net.landeza.portalkit.services.account.AccountAdminService;
import net.landeza.portalkit.services.account.AccountAdminServiceException;
import net.landeza.portalkit.services.account.AccountServiceException;

import org.distributeme.core.Defaults;
import org.distributeme.core.ServerSideCallContext;
import org.distributeme.core.Verbosity;
import org.distributeme.core.concurrencycontrol.ConcurrencyControlStrategy;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptionPhase;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.distributeme.core.interceptor.ServerSideRequestInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RemoteAccountAdminService skeleton. Use this class to create a server side service object.
 */
public class RemoteAccountAdminServiceSkeleton implements RemoteAccountAdminService{
	/**
	 * Logger facility.
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteAccountAdminServiceSkeleton.class);
	/**
	 * This is the implementation of the service this skeleton up.
	 */
	private AccountAdminService implementation;
	/**
	 * A simple timestamp used to remember the time of last access to this particular object.
	 */
	private long lastAccess;
	/**
	 * The timestamp of creation of this particular object.
	 */
	private long created;
	/**
	 * Obtained once per skeleton from Defaults; the per-method strategy fields below all start out
	 * holding this same instance, so by default every method reports start and finish to one
	 * shared strategy object.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
	/**
	 * One field per remote method, with overloads told apart by a suffix naming the parameter
	 * types. Each is used only for its own method's started/finished notifications, so swapping in
	 * a different strategy for one method leaves the others alone.
	 */
	private ConcurrencyControlStrategy getAllAccountIdsCCStrategy = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getAllAccountIdsCCStrategy_javalangStringbrand = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccountAccountTypeaccountType = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccountAccountQueryquery = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getAccountAuditsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId = clazzWideCCStrategy;

	/**
	 * Creates a new skeleton for a AccountAdminService service. You have to create an implementation 
	 * of AccountAdminService and pass it in this constructor to make this skeleton work properly 
	 * with this implementation.
	 */
	public RemoteAccountAdminServiceSkeleton(){
		// Delegates with a null implementation, so the statistics proxy is built around null and
		// no servant object is given.
		this(null);
	}	
	
	/**
	 * Creates a new skeleton for a AccountAdminService service. The skeleton will wrap the 
	 * given implementation to hide and handle the remote invocations.
	 * @param anImplementation the implementation of the AccountAdminService this skeleton should work on.
	 */
	public RemoteAccountAdminServiceSkeleton(AccountAdminService anImplementation){
		// Set once here and never changed afterwards. lastAccess, by contrast, stays 0 until the
		// first remote call arrives.
		this.created = System.currentTimeMillis();
		// Calls are routed through a DalriNor proxy, so each one is counted under producer
		// "AccountAdminService", category "service", subsystem "default". The stored
		// implementation is that proxy, not the object passed in.
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "AccountAdminService", "service", "default", new Class[]{AccountAdminService.class, Service.class});
		// Safe to cast because AccountAdminService is one of the interfaces handed to the proxy.
		// All servant calls below go through this proxy, never straight to anImplementation.
		this.implementation = (AccountAdminService)proxy.createProxy();
		// Attaches the SLF4J default and interval stats loggers to the producer that counts calls
		// on this service.
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
		// Looks up every producer currently registered under the "builtin" subsystem and gives
		// each the same loggers. This runs on each construction, so a second skeleton repeats the
		// attachment for the producers it finds.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
		for (IStatsProducer producer : stats){
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override public java.util.List getAllAccountIds(Map<?, ?> __transportableCallContext) throws AccountAdminServiceException {
		// Stamped before any interceptor runs, so calls that are later aborted or answered by an
		// interceptor still count as an access.
		lastAccess = System.currentTimeMillis();
		// The unchecked cast is not checked at runtime because generics are erased; keys and
		// values of the caller's map are not verified here.
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAllAccountIds", (Map<String, Serializable>)__transportableCallContext);
		// The service id is taken from the generated constants class, so interceptors can tell
		// which service a call context belongs to.
		diMeCallContext.setServiceId(net.landeza.portalkit.services.account.generated.AccountAdminServiceConstants.getServiceId());
		// The no-argument overload leaves the parameter list empty. Interceptors can use that to
		// tell it apart from the brand overload, which reports the same method name.
		java.util.ArrayList<Object> diMeParameters = new java.util.ArrayList<Object>();
		diMeCallContext.setParameters(diMeParameters);
		// One interception context per call, shared by the before and after phases, so a return
		// value set in one phase is visible in the next.
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		// Fetched once per call. Both phases walk this same list in the same order, so
		// interceptors registered while the call runs do not take part in it.
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// Filled with exactly two entries on each successful path: the return value at index 0 and
		// the transportable call context at index 1.
		java.util.ArrayList<Object> diMe__return = new java.util.ArrayList<Object>();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			// Commands not listed in the switch fall through it, and the loop goes on to the next
			// interceptor.
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT: {
					// An ABORT rethrows the interceptor's exception as is when it is unchecked or
					// of the declared checked type. Any other exception is wrapped, and so is a
					// null exception, because instanceof is false for null.
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
						throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				}
				// Both commands are handled alike here. Either one ends the call with the
				// interceptor's value and skips the servant call below, and any other command
				// leaves the call unchanged.
				case OVERWRITE_RETURN_AND_CONTINUE:
				// Example: an interceptor answering RETURN with value V gives the list [V,
				// transportable context] right away. The concurrency strategy is not notified, and
				// after-phase interceptors do not run.
				case RETURN:  {
					diMe__return.add(diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					diMe__return.add(diMeCallContext.getTransportableCallContext());
					return diMe__return;
				}
			}
		}

		// Reached only when no before-phase interceptor ended the call. The matching finished
		// notification sits in the finally block, so the pair stays balanced even when the servant
		// or an after-phase interceptor throws.
		getAllAccountIdsCCStrategy.notifyServerSideCallStarted(diMeCallContext);
		try{
			// Goes through the statistics proxy, so this call is counted for the
			// "AccountAdminService" producer.
			Object diMe__result = implementation.getAllAccountIds();
			// The add order fixes the reply shape: result first, then the call context. The after
			// loop relies on this when it writes to index 0.
			diMe__return.add(diMe__result);
			diMeInterceptionContext.setReturnValue(diMe__result);
			diMe__return.add( diMeCallContext.getTransportableCallContext());
			// The phase is switched only after the return value is stored, so after-phase
			// interceptors see the servant's result in the interception context.
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch (diMeInterceptorResponse.getCommand()){
					case ABORT: {
						if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							throw (RuntimeException)diMeInterceptorResponse.getException();
						if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
							throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
						throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
					}
					case OVERWRITE_RETURN_AND_CONTINUE:
					// Here break leaves only the switch, not the loop, so later interceptors still
					// run. Example: if the first interceptor overwrites with A and the second with
					// B, index 0 ends up as B.
					case RETURN:  {
						diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
						break;
					}
				}
			}
			// Index 1 keeps the call context read right after the servant call; after-phase
			// interceptors can change only index 0.
			return diMe__return;
		}catch(net.landeza.portalkit.services.account.AccountAdminServiceException e){
			// The try also covers the after loop, so a declared exception thrown by an aborting
			// after-phase interceptor is logged here too. Unchecked exceptions skip this block,
			// unlogged, and still pass through the finally.
			if (Verbosity.logServerSideExceptions())
				log.error("getAllAccountIds()", e);
			throw e;
		}finally{
			// Runs on every path out of the try, including when the exception is rethrown.
			getAllAccountIdsCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override public java.util.List getAllAccountIds(java.lang.String brand, Map<?, ?> __transportableCallContext) throws AccountAdminServiceException {
		// Same pipeline as the no-argument overload; only the parameter list, the servant call and
		// the strategy field differ.
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAllAccountIds", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(net.landeza.portalkit.services.account.generated.AccountAdminServiceConstants.getServiceId());
		java.util.ArrayList<Object> diMeParameters = new java.util.ArrayList<Object>();
		// The context records the method name "getAllAccountIds" for both overloads, so the single
		// brand entry here is what marks this overload for interceptors.
		diMeParameters.add(brand);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		java.util.ArrayList<Object> diMe__return = new java.util.ArrayList<Object>();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT: {
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
						throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				}
				case OVERWRITE_RETURN_AND_CONTINUE:
				case RETURN:  {
					diMe__return.add(diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					diMe__return.add(diMeCallContext.getTransportableCallContext());
					return diMe__return;
				}
			}
		}

		// Uses the strategy field for the String overload, so its concurrency accounting is
		// separate from the no-argument overload whenever the two fields hold different
		// strategies.
		getAllAccountIdsCCStrategy_javalangStringbrand.notifyServerSideCallStarted(diMeCallContext);
		try{
			Object diMe__result = implementation.getAllAccountIds(brand);
			diMe__return.add(diMe__result);
			diMeInterceptionContext.setReturnValue(diMe__result);
			diMe__return.add( diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch (diMeInterceptorResponse.getCommand()){
					case ABORT: {
						if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							throw (RuntimeException)diMeInterceptorResponse.getException();
						if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
							throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
						throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
					}
					case OVERWRITE_RETURN_AND_CONTINUE:
					case RETURN:  {
						// Same after-phase rule: every later interceptor still runs, and the last
						// overwrite stays at index 0.
						diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
						break;
					}
				}
			}
			return diMe__return;
		}catch(net.landeza.portalkit.services.account.AccountAdminServiceException e){
			// Logs under the same label as the no-argument overload.
			if (Verbosity.logServerSideExceptions())
				log.error("getAllAccountIds()", e);
			throw e;
		}finally{
			getAllAccountIdsCCStrategy_javalangStringbrand.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override public java.util.List getAccountsByType(net.landeza.portalkit.services.account.AccountType accountType, Map<?, ?> __transportableCallContext) throws AccountServiceException {
		// Mirrors the other methods, but its declared checked exception is AccountServiceException
		// rather than AccountAdminServiceException.
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAccountsByType", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(net.landeza.portalkit.services.account.generated.AccountAdminServiceConstants.getServiceId());
		java.util.ArrayList<Object> diMeParameters = new java.util.ArrayList<Object>();
		// The account type is passed to interceptors exactly as received, including null.
		diMeParameters.add(accountType);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		java.util.ArrayList<Object> diMe__return = new java.util.ArrayList<Object>();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT: {
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)diMeInterceptorResponse.getException();
					// An ABORT carrying an AccountAdminServiceException is rethrown as is here
					// only if it is also an AccountServiceException; otherwise it is wrapped in a
					// RuntimeException.
					if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountServiceException)
						throw (net.landeza.portalkit.services.account.AccountServiceException)diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				}
				case OVERWRITE_RETURN_AND_CONTINUE:
				case RETURN:  {
					diMe__return.add(diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					diMe__return.add(diMeCallContext.getTransportableCallContext());
					return diMe__return;
				}
			}
		}

		// This method's own strategy field brackets the servant call, paired with the finally
		// below.
		getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccountAccountTypeaccountType.notifyServerSideCallStarted(diMeCallContext);
		try{
			Object diMe__result = implementation.getAccountsByType(accountType);
			diMe__return.add(diMe__result);
			diMeInterceptionContext.setReturnValue(diMe__result);
			diMe__return.add( diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch (diMeInterceptorResponse.getCommand()){
					case ABORT: {
						if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							throw (RuntimeException)diMeInterceptorResponse.getException();
						if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountServiceException)
							throw (net.landeza.portalkit.services.account.AccountServiceException)diMeInterceptorResponse.getException();
						throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
					}
					case OVERWRITE_RETURN_AND_CONTINUE:
					case RETURN:  {
						diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
						break;
					}
				}
			}
			return diMe__return;
		}catch(net.landeza.portalkit.services.account.AccountServiceException e){
			// Only AccountServiceException is caught and logged here; other exceptions propagate
			// without logging.
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountsByType()", e);
			throw e;
		}finally{
			getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccountAccountTypeaccountType.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override public java.util.List getAccountsByQuery(net.landeza.portalkit.services.account.AccountQuery query, Map<?, ?> __transportableCallContext) throws AccountAdminServiceException {
		// Same pipeline as the other methods, with the query object as the only parameter.
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAccountsByQuery", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(net.landeza.portalkit.services.account.generated.AccountAdminServiceConstants.getServiceId());
		java.util.ArrayList<Object> diMeParameters = new java.util.ArrayList<Object>();
		// The query is stored by reference, so an interceptor that mutates it changes what the
		// servant receives.
		diMeParameters.add(query);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		java.util.ArrayList<Object> diMe__return = new java.util.ArrayList<Object>();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT: {
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
						throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				}
				case OVERWRITE_RETURN_AND_CONTINUE:
				case RETURN:  {
					diMe__return.add(diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					diMe__return.add(diMeCallContext.getTransportableCallContext());
					return diMe__return;
				}
			}
		}

		// This strategy is notified only after all before-phase interceptors have let the call
		// continue.
		getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccountAccountQueryquery.notifyServerSideCallStarted(diMeCallContext);
		try{
			Object diMe__result = implementation.getAccountsByQuery(query);
			diMe__return.add(diMe__result);
			diMeInterceptionContext.setReturnValue(diMe__result);
			diMe__return.add( diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch (diMeInterceptorResponse.getCommand()){
					case ABORT: {
						if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							throw (RuntimeException)diMeInterceptorResponse.getException();
						if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
							throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
						throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
					}
					case OVERWRITE_RETURN_AND_CONTINUE:
					case RETURN:  {
						// The servant's result at index 0 is replaced, while the call context at
						// index 1 is kept.
						diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
						break;
					}
				}
			}
			return diMe__return;
		}catch(net.landeza.portalkit.services.account.AccountAdminServiceException e){
			// Logging depends on the global Verbosity switch; the exception is rethrown either
			// way.
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountsByQuery()", e);
			throw e;
		}finally{
			getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccountAccountQueryquery.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override public java.util.List getAccountAudits(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> __transportableCallContext) throws AccountAdminServiceException {
		// Same pipeline as the other methods, with the account id as the only parameter.
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getAccountAudits", (Map<String, Serializable>)__transportableCallContext);
		diMeCallContext.setServiceId(net.landeza.portalkit.services.account.generated.AccountAdminServiceConstants.getServiceId());
		java.util.ArrayList<Object> diMeParameters = new java.util.ArrayList<Object>();
		// The account id is stored by reference, so an interceptor that mutates it changes what
		// the servant receives.
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		java.util.ArrayList<Object> diMe__return = new java.util.ArrayList<Object>();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = diMeInterceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT: {
					if (diMeInterceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)diMeInterceptorResponse.getException();
					if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
						throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
				}
				case OVERWRITE_RETURN_AND_CONTINUE:
				case RETURN:  {
					diMe__return.add(diMeInterceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
					diMe__return.add(diMeCallContext.getTransportableCallContext());
					return diMe__return;
				}
			}
		}

		// Started here and finished in the finally, after the after-phase interceptors have run,
		// so their time counts inside the bracket.
		getAccountAuditsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallStarted(diMeCallContext);
		try{
			Object diMe__result = implementation.getAccountAudits(accountId);
			diMe__return.add(diMe__result);
			diMeInterceptionContext.setReturnValue(diMe__result);
			diMe__return.add( diMeCallContext.getTransportableCallContext());
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor diMeInterceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = diMeInterceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch (diMeInterceptorResponse.getCommand()){
					case ABORT: {
						if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							throw (RuntimeException)diMeInterceptorResponse.getException();
						if (diMeInterceptorResponse.getException() instanceof net.landeza.portalkit.services.account.AccountAdminServiceException)
							throw (net.landeza.portalkit.services.account.AccountAdminServiceException)diMeInterceptorResponse.getException();
						throw new RuntimeException("Interceptor exception", diMeInterceptorResponse.getException());
					}
					case OVERWRITE_RETURN_AND_CONTINUE:
					case RETURN:  {
						// Overwrites the servant's result at index 0, and the last interceptor to
						// do so wins.
						diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
						break;
					}
				}
			}
			return diMe__return;
		}catch(net.landeza.portalkit.services.account.AccountAdminServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountAudits()", e);
			throw e;
		}finally{
			// Paired with the started notification above; it runs on every exit from the try.
			getAccountAuditsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * Returns the time in milliseconds taken from System.currentTimeMillis in the constructor.
	 */
	public long getCreationTimestamp(){
		return created;
	}

	/**
	 * Returns 0 until the first remote call; after that, the time at which the latest call entered
	 * any remote method, whatever its outcome.
	 */
	public long getLastAccessTimestamp(){
		return lastAccess;
	}
}
