/*
 * Receives the remote calls of an account archive service, runs each through the server-side
 * interceptor chain and a per-operation concurrency strategy, and forwards it to an implementation
 * wrapped in a stats-collecting proxy. Every public service method follows the same sequence:
 * stamp lastAccess, build a ServerSideCallContext holding the arguments, run before-phase
 * interceptors, notify the strategy that the call started, call the proxied servant, run
 * after-phase interceptors, then notify the strategy that it finished. The reply is always a
 * two-element list of result and transportable call context. The only state shared between calls
 * is the proxied implementation, the strategy fields and the two timestamps.
 */
package net.landeza.portalkit.services.accountarchive.generated;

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
 * Skeleton class for distributed service AccountArchiveService.
 * Runs server side interceptors around each call and delegates to a dalrinor-monitored implementation.
 */
public class RemoteAccountArchiveServiceSkeleton implements RemoteAccountArchiveService{

	/**
	 * One static logger serves every skeleton instance. It is used only in the catch blocks, which
	 * log the service's checked exception under the failing method's name, such as "getAccount()".
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteAccountArchiveServiceSkeleton.class);

	/**
	 * This is only assigned in the constructor, and always holds the monitored proxy rather than
	 * the raw exemplar.
	 */
	private net.landeza.portalkit.services.accountarchive.AccountArchiveService implementation;

	/**
	 * This stays 0 until the first service call. Every public service method stamps it on entry,
	 * before interceptors run, so calls aborted by an interceptor also count as an access.
	 */
	private long lastAccess;
	/**
	 * This is set once, in the constructor.
	 */
	private long created;

	/**
	 * This is the class-wide concurrency strategy taken from the distributeme defaults. Every
	 * per-method field below starts with this same instance.
	 */
	private ConcurrencyControlStrategy classWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();

	/**
	 * Each operation has its own strategy field, and all of them start as the class-wide default.
	 * One operation's concurrency handling can be replaced without affecting the others.
	 */
	private ConcurrencyControlStrategy getAccountCCStrategy = classWideCCStrategy;
	/**
	 * Each field is read only by its matching service method, once to signal the start and once in
	 * the finally block. No method in this class reassigns these fields, so both notifications of
	 * a call reach the same strategy object.
	 */
	private ConcurrencyControlStrategy getAccountsCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy deleteAccountCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy deleteAccountsByEmailCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy updateAccountCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy createAccountCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy getCustomNoteCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy saveCustomNoteCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy getAccountByNameCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy getAccountByEmailCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy getAllAccountsCCStrategy = classWideCCStrategy;
	private ConcurrencyControlStrategy getAccountsByQueryCCStrategy = classWideCCStrategy;

	/**
	* Standard constructor.
	*/
	public RemoteAccountArchiveServiceSkeleton(){
		// Passes null as the exemplar, so the stats proxy, its producer and the loggers are set up
		// exactly as for an explicit instance.
		this(null);
	}

	/**
	* Creates a new skeleton delegating calls to exemplarInstance of AccountArchiveService.
	* @param exemplarInstance the implementation the calls are delegated to
	*/
	public RemoteAccountArchiveServiceSkeleton(net.landeza.portalkit.services.accountarchive.AccountArchiveService exemplarInstance){
		// The creation time is in milliseconds since the epoch, from System.currentTimeMillis.
		created = System.currentTimeMillis();
		// The exemplar is wrapped in a DalriNor proxy that exposes AccountArchiveService and
		// Service. Every delegated call is recorded as service stats under the producer name
		// "AccountArchiveService", category "service", subsystem "default".
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(exemplarInstance, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "AccountArchiveService", "service", "default", new Class[]{net.landeza.portalkit.services.accountarchive.AccountArchiveService.class, Service.class});
		// All servant calls in this class go through this proxy and never through the exemplar
		// directly, which is why they appear in the stats.
		implementation = (net.landeza.portalkit.services.accountarchive.AccountArchiveService)proxy.createProxy();
		// The proxy's producer gets SLF4J loggers for both default and interval stats.
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());

		// Loggers are also attached to every producer registered in the "builtin" subsystem at
		// construction time. Producers added to that subsystem later are not covered by this loop.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// The producers are looked up by the subsystem name "builtin", which is distinct from the
		// "default" subsystem used for this service's own producer above.
		List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
		// An empty result simply skips the loop, and only the service proxy's producer then gets
		// loggers.
		for (IStatsProducer producer : stats){
			// This is the same logger setup applied to the proxy's producer, so built-in producers
			// report their default and interval stats alongside it.
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
		}
	}

	/**
	 * This is the server-side entry for getAccount. It runs the before-phase interceptors, calls
	 * the monitored implementation, runs the after-phase interceptors, and returns a list of the
	 * result followed by the call context.
	 */
	public java.util.List getAccount(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		// The access time is stamped before any interceptor runs, so even a call that is aborted
		// updates it.
		lastAccess = System.currentTimeMillis();

		// The method name given here identifies the operation to interceptors and to the
		// concurrency strategy. The caller's transportable context is the starting content of the
		// call context.
		ServerSideCallContext callContext = new ServerSideCallContext("getAccount", (Map)transportableCallContext);
		// The service id lets interceptors that serve several services tell which service this
		// call targets.
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		// Parameters are collected in the servant's argument order, so interceptors can read them
		// by position.
		ArrayList parameters = new ArrayList();

		parameters.add(accountId);
		callContext.setParameters(parameters);

		// A new InterceptionContext is made per call. It carries the current phase and the latest
		// return value from one interceptor to the next within this call only, never across calls.
		InterceptionContext interceptionContext = new InterceptionContext();
		// The interceptor list is fetched once per call and used for both the before and the after
		// phase of that call.
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// The reply list is created before the before phase because both the early-return branches
		// and the normal path fill this same list.
		ArrayList returnList = new ArrayList();

		// The phase is set once before the loop, so every before-phase interceptor sees
		// BEFORE_SERVANT_CALL when it reads the context.
		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Interceptors run in the order the registry returns them, and each one sees any
			// changes the earlier ones made to callContext or interceptionContext.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				// ABORT rethrows the interceptor's exception unchanged when it is a
				// RuntimeException or an AccountArchiveServiceException. Anything else is wrapped
				// in a RuntimeException, because this method may throw no other checked type. A
				// null exception also ends up wrapped, since instanceof is false for null.
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// An interceptor that aborts with a checked exception of another type reaches the
				// caller as a RuntimeException whose message is "Interceptor exception" and whose
				// cause is the original exception. For example, an IOException arrives as that
				// cause.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An early return skips the remaining interceptors, the concurrency strategy and
				// the servant. With interceptors A (CONTINUE) and B (RETURN with value X), a third
				// interceptor C never runs, and the reply is [X, call context].
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				// Like RETURN, this ends the call with the interceptor's value before the
				// servant runs.
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				// CONTINUE has no statements, so the loop moves on to the next interceptor. When
				// every interceptor answers CONTINUE, or the registry list is empty, control
				// reaches the servant call.
				case CONTINUE:
			}
		}
		// The concurrency strategy hears of the call only after every before-phase interceptor has
		// run. A call aborted in that phase therefore never reaches notifyServerSideCallStarted,
		// and the finally block below never runs for it either.
		getAccountCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant receives the local accountId and not the entry in callContext's
			// parameters. Replacing the parameter list from an interceptor therefore does not
			// change the argument the servant gets.
			Object result = implementation.getAccount(accountId);

			// The reply list has a fixed layout. Index 0 holds the servant result and index 1
			// holds the transportable call context. Keep this order in step with whatever unpacks
			// the list.
			returnList.add(result);
			// The result is stored in the interception context so that after-phase interceptors
			// can inspect it or base their response on it.
			interceptionContext.setReturnValue(result);
		// The call context always goes in second, after the result, so it can be sent back to the
		// caller with the reply.
		returnList.add(callContext.getTransportableCallContext());
		// The phase is switched only after the result and context are both in the list, so
		// after-phase interceptors always see a complete two-element reply.
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// The same interceptor list is iterated again in the same order. Each one can read the
			// servant result through interceptionContext before deciding its command.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				// This abort lies inside the try, unlike a before-phase abort. An
				// AccountArchiveServiceException thrown here is caught below and logged when
				// logging is on, and the strategy is still told the call finished.
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// In the after phase index 0 already holds the result, so this overwrites it. The
				// break leaves only the switch, not the loop, so later interceptors still run and
				// can overwrite the value again.
				case RETURN:
					// set is used instead of add, so the list keeps exactly two elements. This
					// only works because index 0 was filled before the loop began.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				// Same overwrite as RETURN. It then falls through into CONTINUE, so for the loop
				// both commands behave alike.
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// This list is the whole reply: result or override at index 0 and call context at index 1.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			// Only the service's own checked exception is logged here, and only when server-side
			// exception logging is enabled. It is rethrown unchanged. Runtime exceptions skip this
			// log but still pass through the finally block.
			if (Verbosity.logServerSideExceptions())
				log.error("getAccount()", e);
			// The exception is rethrown unchanged, so the caller's stub receives the same checked
			// type the servant or an after-phase interceptor produced.
			throw e;
		}finally{
			// This runs on every exit from the try, including servant exceptions, runtime
			// exceptions and after-phase aborts. Each started notification is matched by exactly
			// one finished notification.
			getAccountCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getAccounts. The whole id list is passed as a single parameter entry,
	 * not one entry per id.
	 */
	public java.util.List getAccounts(java.util.List<net.landeza.portalkit.services.common.AccountId> accountIds, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		// The timestamp is a plain field write shared by every operation. After calls to
		// getAccount and then getAccounts, it holds the time of the getAccounts entry.
		lastAccess = System.currentTimeMillis();

		// The name string "getAccounts" is the key interceptors see for this operation. If it were
		// renamed here alone, interceptors matching on the old name would stop applying.
		ServerSideCallContext callContext = new ServerSideCallContext("getAccounts", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// There is one entry for the full list, so interceptors see parameters of size 1 whatever
		// the number of ids.
		parameters.add(accountIds);
		// Parameters are set before any interceptor runs, so the before phase can already inspect
		// the id list.
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		// The registry is queried on every call. An interceptor registered between two calls
		// therefore takes effect on the next one.
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// The return value of beforeServantCall decides the next step through the switch
			// below. Only its command, return value and exception are read.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// An abort whose exception is null also lands here and becomes a RuntimeException
				// with a null cause.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// A RETURN here means the servant never fetches the accounts. For example, a
				// caching interceptor returning a stored list X yields [X, call context] with no
				// servant call.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				// In the before phase this branch is identical to RETURN, so "continue" in its
				// name has no effect at this point.
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Reaching this line means every before-phase interceptor answered CONTINUE. Early returns
		// and aborts never notify the strategy.
		getAccountsCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// A RuntimeException from the servant skips the rest of the try. It passes the catch
			// untouched and reaches the caller after the finally block.
			Object result = implementation.getAccounts(accountIds);

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// If the servant returned null, index 0 holds null. ArrayList accepts it, and the list
		// still has two elements.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors run only when the servant completed without throwing.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// Because this throw is inside the try, the finally block below still signals
					// the strategy. That differs from the same wrapping in the before phase.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					// Several after-phase RETURN answers overwrite in turn. With values A and then
					// B, the reply carries B.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// In normal completion the list is [result or last override, call context].
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			// Verbosity is checked on every failure, so switching the flag changes logging without
			// rebuilding the skeleton.
			if (Verbosity.logServerSideExceptions())
				log.error("getAccounts()", e);
			throw e;
		}finally{
			// This line runs on normal returns too, so each successful call produces one start and
			// one finish notification.
			getAccountsCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for deleteAccount. Because the operation is void, the reply carries
	 * VoidMarker.VOID in place of a result.
	 */
	public java.util.List deleteAccount(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// Every operation gives ServerSideCallContext the caller's map. The reply's index 1 is
		// read back from this same context after interceptors may have changed it.
		ServerSideCallContext callContext = new ServerSideCallContext("deleteAccount", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// Interceptors see one parameter, the id of the account to delete.
		parameters.add(accountId);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			// A before-phase interceptor can stop the deletion completely by aborting or returning
			// early, since the servant call lies after this loop.
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// For a void operation an early RETURN still puts the interceptor's value at index
				// 0. For example, returning X gives [X, call context], the account is not deleted,
				// and no VoidMarker is sent.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Strategy start and finish bracket only the servant call and the after phase, not the
		// before phase.
		deleteAccountCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The call has no result, so a successful deletion is signalled only by reaching the
			// next line without an exception.
			implementation.deleteAccount(accountId);

			// Void operations put VoidMarker.VOID at index 0 so the reply keeps its two-element
			// layout. The interception context's return value is not set for them.
			returnList.add(org.distributeme.core.util.VoidMarker.VOID);
		// The context is added after the marker, so a void reply has the same index layout as a
		// valued one.
		returnList.add(callContext.getTransportableCallContext());
		// After-phase interceptors run once the deletion has already taken place, so an abort here
		// reports failure for a deletion that completed.
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// For void operations this method never sets interceptionContext's return value, so
			// interceptors here see whatever the context holds by default.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					// An after-phase RETURN on a void operation replaces VoidMarker.VOID with the
					// interceptor's value, so the caller can receive a value from a void call.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// Normally this is [VoidMarker.VOID, call context] unless an after-phase interceptor
		// replaced index 0.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("deleteAccount()", e);
			// Service exceptions from the servant leave no reply list behind. The caller gets only
			// the exception.
			throw e;
		}finally{
			// This runs on every exit after the start notification, including a RuntimeException
			// from the servant.
			deleteAccountCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for deleteAccountsByEmail. The pattern is handed to the implementation
	 * unchanged, and the reply carries VoidMarker.VOID.
	 */
	public java.util.List deleteAccountsByEmail(String pattern, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "deleteAccountsByEmail" is the operation key interceptors and the concurrency strategy
		// receive.
		ServerSideCallContext callContext = new ServerSideCallContext("deleteAccountsByEmail", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// Interceptors see the pattern exactly as received. Nothing here checks it for null or
		// emptiness before the servant gets it.
		parameters.add(pattern);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// A before-phase interceptor sees the pattern before any account is removed, so checks
			// on it must happen in this loop.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// Only RuntimeException and the service exception pass through unwrapped.
				// Everything else, including Error types, arrives wrapped here.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An early return here means no accounts are deleted, even though the caller
				// receives a normal two-element reply.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// This signals the start only once the deletion is certain to be attempted.
		deleteAccountsByEmailCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant gets the local pattern variable, so an interceptor that replaces the
			// parameter list cannot change which pattern is used.
			implementation.deleteAccountsByEmail(pattern);

			// A void result puts the marker at index 0 as in the other void operations, keeping
			// index 1 for the call context.
			returnList.add(org.distributeme.core.util.VoidMarker.VOID);
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Interceptors here observe a completed deletion and can only change the reply or turn
			// it into an exception.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// A failure raised here after the deletion ran still reaches the finally
					// block, so the strategy's bookkeeping stays balanced.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					// A replacement value here becomes what the caller sees at index 0 in place of
					// the marker.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// On this path two elements are always returned, regardless of how many interceptors ran.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("deleteAccountsByEmail()", e);
			// The same exception object is rethrown, so its stack trace still points at where it
			// was raised.
			throw e;
		}finally{
			// The finish notification carries the same callContext instance that started the call.
			deleteAccountsByEmailCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for updateAccount. The account is passed as the single parameter, and the
	 * reply carries VoidMarker.VOID.
	 */
	public java.util.List updateAccount(net.landeza.portalkit.services.accountarchive.ArchivedAccount toUpdate, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// The operation name lets interceptors tell an update apart from a create, since both take
		// an ArchivedAccount.
		ServerSideCallContext callContext = new ServerSideCallContext("updateAccount", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// Interceptors receive the account object itself as parameter 0.
		parameters.add(toUpdate);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// If an interceptor changes fields of the account object during this loop, the servant
			// receives that same object through the local toUpdate reference.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// If the exception is missing or of another checked type, the update is refused
				// with a RuntimeException before the servant runs.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// On an early return the stored account stays unchanged, although the caller
				// receives a normal reply.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Only calls that passed every before-phase interceptor reach the strategy. Counts the
		// strategy keeps therefore exclude intercepted calls.
		updateAccountCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// A service exception thrown by the update jumps to the catch block. The marker and
			// context are then never added.
			implementation.updateAccount(toUpdate);

			// As in the other void operations, the interception context's return value stays unset
			// here.
			returnList.add(org.distributeme.core.util.VoidMarker.VOID);
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors see the update already applied. Their commands cannot undo
			// it.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// The wrap gives every non-service checked exception one unchecked form,
					// because this method may declare only AccountArchiveServiceException.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					// An override here replaces the marker, so the caller gets a value even though
					// updateAccount returns nothing.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The caller reads the outcome from index 0 and the possibly changed context from index 1.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("updateAccount()", e);
			// The exception is rethrown after the optional log, so logging never hides a failure.
			throw e;
		}finally{
			// A failed update still counts as finished for the strategy.
			updateAccountCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for createAccount. Whatever the implementation returns is sent back at
	 * index 0.
	 */
	public java.util.List createAccount(net.landeza.portalkit.services.accountarchive.ArchivedAccount toCreate, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "createAccount" is the operation key. Interceptors can use it to treat creation
		// separately from the update of the same account type.
		ServerSideCallContext callContext = new ServerSideCallContext("createAccount", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// The account to create is the single parameter at index 0.
		parameters.add(toCreate);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// A before-phase interceptor can reject the creation by aborting with the service
			// exception, which reaches the caller unwrapped.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An early RETURN here gives the caller the interceptor's value as if it had been
				// created, without the servant running.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Creation runs between start and finish notifications. A long-running create keeps its
		// call counted as started until the finally block runs.
		createAccountCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant's return value is kept as Object because it is only stored in the reply
			// and the interception context.
			Object result = implementation.createAccount(toCreate);

			returnList.add(result);
			// This value is what after-phase interceptors compare against or replace.
			interceptionContext.setReturnValue(result);
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Each after-phase interceptor sees the return value left by the servant or by the
			// previous override.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// An after-phase abort here means the account may already exist while the
					// caller sees an exception.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// Because this case falls through into the empty CONTINUE, the loop goes on
					// exactly as after RETURN.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The list is returned as a raw java.util.List. The caller must know index 0 holds the
		// created value and index 1 the context.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("createAccount()", e);
			// Runtime exceptions skip this block. Only the service's checked exception is logged
			// here, and only when server-side exception logging is on.
			throw e;
		}finally{
			// This call is paired with the start notification in this method.
			createAccountCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getCustomNote. The implementation's return value is sent back at index
	 * 0 of the reply.
	 */
	public java.util.List getCustomNote(net.landeza.portalkit.services.common.AccountId accountId, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// The operation name "getCustomNote" lets interceptors treat note reads apart from account
		// reads, although both take an AccountId.
		ServerSideCallContext callContext = new ServerSideCallContext("getCustomNote", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// The account id is parameter 0, the same position getAccount uses.
		parameters.add(accountId);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// An interceptor could serve the note from elsewhere by returning it here, and the
			// servant then never runs.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// A null exception produces a RuntimeException with message "Interceptor
				// exception" and no cause.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An early-returned value reaches the caller at index 0 just as a servant result
				// would.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// The strategy for notes is separate from the one for accounts, so replacing it affects
		// only this operation.
		getCustomNoteCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// Whatever the servant returns, including null, is placed at index 0 below.
			Object result = implementation.getCustomNote(accountId);

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// The context goes in after the result on every normal path.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors can replace the note with another value before it is sent.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// Reached when the abort carried neither a RuntimeException nor the service
					// exception.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// The overwritten value becomes both the reply's index 0 and the context's
					// return value for the interceptors that follow.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The normal reply holds the note or its override, followed by the context.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getCustomNote()", e);
			// The exception is rethrown after the optional log entry named "getCustomNote()".
			throw e;
		}finally{
			// The finish signal is sent even when the servant failed.
			getCustomNoteCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for saveCustomNote. The two parameters are recorded as accountId then
	 * customNote, matching the order of the servant call.
	 */
	public java.util.List saveCustomNote(net.landeza.portalkit.services.common.AccountId accountId, String customNote, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// The name "saveCustomNote" is the only operation key among these methods whose parameter
		// list has two entries.
		ServerSideCallContext callContext = new ServerSideCallContext("saveCustomNote", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// Position 0 is the account id and position 1 is the note. Interceptors reading parameters
		// by index depend on this order.
		parameters.add(accountId);
		parameters.add(customNote);
		// The list is attached only after both entries are added, so interceptors never see a
		// partial parameter list.
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Interceptors can inspect both the account id and the note before anything is saved.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// A before-phase abort leaves the note unsaved and is never logged by this
				// method's catch block.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// On an early return the note is not saved, even though the caller gets a
				// two-element reply.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// This signals the start once, whatever the length of the note being saved.
		saveCustomNoteCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The arguments are the local variables in the order account id then note, matching
			// parameters 0 and 1.
			implementation.saveCustomNote(accountId, customNote);

			// The save returns nothing, so the marker stands in at index 0.
			returnList.add(org.distributeme.core.util.VoidMarker.VOID);
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// The note is already saved by the time these interceptors run.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// This turns any other checked exception into an unchecked one while the
					// finally block still balances the strategy.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					// An override puts a value at index 0 where the marker was.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The normal reply is [VoidMarker.VOID or override, call context].
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("saveCustomNote()", e);
			// The checked service exception leaves this method unchanged after the optional log.
			throw e;
		}finally{
			// The finish signal goes to the same strategy field as the start signal.
			saveCustomNoteCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getAccountByName. The name is passed through as the single parameter.
	 */
	public java.util.List getAccountByName(String name, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "getAccountByName" is the key interceptors and the strategy receive for name lookups.
		ServerSideCallContext callContext = new ServerSideCallContext("getAccountByName", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// The name is parameter 0 as received, with no trimming or checking.
		parameters.add(name);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// An interceptor here can answer a name lookup itself by returning early.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// A before-phase abort with a checked exception other than the service exception
				// is wrapped here.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// The interceptor's value is sent at index 0 and the servant lookup is skipped.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Name lookups have their own strategy field, separate from the email and id lookups.
		getAccountByNameCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant is looked up with the local name variable.
			Object result = implementation.getAccountByName(name);

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// Index 1 is filled even when the lookup returned null.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors may replace the found account before it is sent back.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// The after-phase wrap happens inside the try, so the strategy still receives
					// its finish signal.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// This overwrite and the one in RETURN leave the list at two elements.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The caller reads the account at index 0.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountByName()", e);
			// The service exception is rethrown after the optional "getAccountByName()" log entry.
			throw e;
		}finally{
			// This finish call pairs with the start call made just before the lookup.
			getAccountByNameCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getAccountByEmail. The email is passed through as the single
	 * parameter.
	 */
	public java.util.List getAccountByEmail(String email, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "getAccountByEmail" is the key for email lookups and differs from the name of the bulk
		// deleteAccountsByEmail operation.
		ServerSideCallContext callContext = new ServerSideCallContext("getAccountByEmail", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// The email string is the only parameter, at index 0.
		parameters.add(email);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Before-phase interceptors can answer or reject an email lookup before the servant
			// runs.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// A wrapped abort here is thrown before the try, so it is neither logged nor
				// paired with a finish signal.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// The servant's lookup is skipped, and the interceptor's value is sent in its
				// place.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Email lookups use their own strategy field.
		getAccountByEmailCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant gets the local email variable, unaffected by any parameter list an
			// interceptor set.
			Object result = implementation.getAccountByEmail(email);

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// The call context added here is the one interceptors may have changed during the before
		// phase.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors see the found account through the interception context.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// This wrap makes any other checked exception unchecked for the caller.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// With two overriding interceptors, values P and then Q, index 0 ends up as Q.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// Normal completion returns the account or its override, followed by the context.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountByEmail()", e);
			// The rethrown exception keeps its original type.
			throw e;
		}finally{
			// The finish signal always follows the start signal for calls that reached the
			// servant.
			getAccountByEmailCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getAllAccounts. It takes no service arguments.
	 */
	public java.util.List getAllAccounts(Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "getAllAccounts" is the only operation here called with no service arguments.
		ServerSideCallContext callContext = new ServerSideCallContext("getAllAccounts", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// An empty list is still set, so interceptors get a parameter list of size 0 here.
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		// The interceptor list is fetched before the before phase and reused for the after phase.
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Interceptors see an empty parameter list for this operation.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// A before-phase abort ends the call without touching the strategy.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An interceptor can answer the full listing itself, so the servant never
				// enumerates accounts.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Full listings are counted under their own strategy field.
		getAllAccountsCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant takes no argument, so interceptors cannot influence it through
			// parameters.
			Object result = implementation.getAllAccounts();

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// The reply keeps its two-element layout whatever the size of the listing.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors can filter or replace the full listing before it leaves.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// After-phase failures wrapped here still pass through the finally block.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// A replacement listing becomes index 0 for the caller.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// The caller gets the listing or its override, followed by the context.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getAllAccounts()", e);
			// The service exception is rethrown after the optional log entry.
			throw e;
		}finally{
			// This balances the start signal given before the listing.
			getAllAccountsCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Server-side entry for getAccountsByQuery. The query object is passed through as the single
	 * parameter.
	 */
	public java.util.List getAccountsByQuery(net.landeza.portalkit.services.accountarchive.ArchivedAccountQuery query, Map<?, ?> transportableCallContext) throws net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException {
		lastAccess = System.currentTimeMillis();

		// "getAccountsByQuery" is the operation key interceptors and the strategy see for query
		// searches.
		ServerSideCallContext callContext = new ServerSideCallContext("getAccountsByQuery", (Map)transportableCallContext);
		callContext.setServiceId(AccountArchiveServiceConstants.getServiceId());
		ArrayList parameters = new ArrayList();

		// The query object is parameter 0.
		parameters.add(query);
		callContext.setParameters(parameters);

		InterceptionContext interceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();

		interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// Interceptors can inspect the query before the servant runs it.
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
				if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
				if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
				// Unrecognised abort exceptions reach the caller wrapped in a RuntimeException.
				throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				// An early return answers the query without calling the servant.
				case RETURN:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(callContext.getTransportableCallContext());
					return returnList;
				case CONTINUE:
			}
		}
		// Query searches have their own strategy field.
		getAccountsByQueryCCStrategy.notifyServerSideCallStarted(callContext);
		try{ 
			// The servant receives the local query reference.
			Object result = implementation.getAccountsByQuery(query);

			returnList.add(result);
			interceptionContext.setReturnValue(result);
		// The context is added after the query result, as in every other method.
		returnList.add(callContext.getTransportableCallContext());
		interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : interceptors){
			// After-phase interceptors may change the query result before it is sent.
			InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
			switch (interceptorResponse.getCommand()){
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException)
						throw (RuntimeException)interceptorResponse.getException();
					if (interceptorResponse.getException() instanceof net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)
						throw (net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException)interceptorResponse.getException();
					// This wrap happens inside the try, so the finish signal still follows.
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				case RETURN:
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					break;
				case OVERWRITE_RETURN_AND_CONTINUE:
					// The last overriding interceptor determines index 0.
					returnList.set(0, interceptorResponse.getReturnValue());
					interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					// no break;
				case CONTINUE:
			}
		}
		// Normal completion returns the result or its override, followed by the context.
		return returnList;

		}catch(net.landeza.portalkit.services.accountarchive.AccountArchiveServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("getAccountsByQuery()", e);
			// The service exception is rethrown after the optional "getAccountsByQuery()" log
			// entry.
			throw e;
		}finally{
			// Query calls always end with this finish signal once they were started.
			getAccountsByQueryCCStrategy.notifyServerSideCallFinished(callContext);
		}
	}

	/**
	 * Returns the construction time in milliseconds since the epoch.
	 */
	public long getCreationTimestamp() {
		// The value never changes after the constructor sets it.
		return created;
	}
	/**
	 * Returns the time of the most recent service call in milliseconds since the epoch, or 0 if no
	 * call has arrived yet.
	 */
	public long getLastAccessTimestamp() {
		// The field is written at the entry of every service method without synchronisation, so a
		// reader on another thread sees one of the recent stamps.
		return lastAccess;
	}
}
