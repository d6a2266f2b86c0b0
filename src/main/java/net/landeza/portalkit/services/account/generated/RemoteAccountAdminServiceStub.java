/*
 * Client-side proxy that implements AccountAdminService by forwarding each of its five calls to a
 * RemoteAccountAdminService reached over Java RMI. Each public method passes a null context to a
 * private twin that builds a ClientSideCallContext, picks the service id, runs the client-side
 * interceptors before and after the remote call, and reports start and finish to that method's
 * concurrency-control strategy. On failure, the private twin asks that method's failing strategy
 * whether to recurse for another attempt. Remote delegates are cached per service id in a
 * concurrent map in auto discovery, or held in one field in manual discovery. They are dropped
 * when an RMI call fails, so the next attempt looks them up again, and failures left unretried are
 * turned into DistributemeRuntimeException subtypes by mapException.
 */
package net.landeza.portalkit.services.account.generated;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.landeza.portalkit.services.account.Account;
import net.landeza.portalkit.services.account.AccountAdminService;
import net.landeza.portalkit.services.account.AccountAdminServiceException;
import net.landeza.portalkit.services.account.AccountAudit;
import net.landeza.portalkit.services.account.AccountQuery;
import net.landeza.portalkit.services.account.AccountServiceException;
import net.landeza.portalkit.services.account.AccountType;
import net.landeza.portalkit.services.common.AccountId;

import org.distributeme.core.ClientSideCallContext;
import org.distributeme.core.Defaults;
import org.distributeme.core.DiscoveryMode;
import org.distributeme.core.RegistryUtil;
import org.distributeme.core.ServiceDescriptor;
import org.distributeme.core.concurrencycontrol.ConcurrencyControlStrategy;
import org.distributeme.core.exception.DistributemeRuntimeException;
import org.distributeme.core.exception.NoConnectionToServerException;
import org.distributeme.core.exception.ServiceUnavailableException;
import org.distributeme.core.failing.FailDecision;
import org.distributeme.core.failing.FailingStrategy;
import org.distributeme.core.failing.RetryCallOnce;
import org.distributeme.core.interceptor.ClientSideRequestInterceptor;
import org.distributeme.core.interceptor.FailedByInterceptorException;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptionPhase;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;

/**
 * Stub class for RemoteAccountAdminService. This class is used to transparently reroot exceptions, handle connection failures
 * and delegate calls over rmi. This stub will resolve the instance of the target service for each call, but it will reuse the rmi connection
 * if possible.
 **/
public class RemoteAccountAdminServiceStub implements AccountAdminService{
	/**
	 * Collection of delegates associated with every target. 
	 */
	private volatile ConcurrentMap<String, RemoteAccountAdminService> delegates = new ConcurrentHashMap<String, RemoteAccountAdminService>();
	/**
	 * Current discovery mode. Auto assumes that the service should be searched depending on the target, manual looks for a manually set ServiceDescriptor.
	 */
	private DiscoveryMode discoveryMode = DiscoveryMode.AUTO;
    /**
     * Clazz wide default failing strategy. This failing strategy is used when no strategy is explicitly defined.
     */
	private FailingStrategy clazzWideFailingStrategy = new RetryCallOnce();
	/**
	 * Field initializers run in textual order, so each per-method failing strategy starts as the
	 * same RetryCallOnce instance as the class-wide default. Keeping five separate fields lets one
	 * method's strategy be replaced without touching the others.
	 */
	private FailingStrategy getAllAccountIdsFailingStrategy = clazzWideFailingStrategy;
	private FailingStrategy getAllAccountIdsFailingStrategy_javalangString_brand = clazzWideFailingStrategy;
	private FailingStrategy getAccountsByTypeFailingStrategy_netlandezaportalkitservicesaccount_AccountType_accountType = clazzWideFailingStrategy;
	private FailingStrategy getAccountsByQueryFailingStrategy_netlandezaportalkitservicesaccount_AccountQuery_query = clazzWideFailingStrategy;
	private FailingStrategy getAccountAuditsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId = clazzWideFailingStrategy;
		/**
		 * Clazz wide default concurrency control strategy. This strategy is used if none is explicitly defined.
		 */
		private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
		/**
		 * Each per-method concurrency-control strategy likewise starts as the single default
		 * instance obtained from Defaults. Every method sends its start and finish notifications
		 * through its own field.
		 */
		private ConcurrencyControlStrategy getAllAccountIdsCCStrategy = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getAllAccountIdsCCStrategy_javalangString_brand = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccount_AccountType_accountType = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccount_AccountQuery_query = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getAccountAuditsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId = clazzWideCCStrategy;
	/**
	 * If we use manually set reference to the service it will be saved here as descriptor. 
	 */
	private ServiceDescriptor manuallySetDescriptor;
	/**
	 * Manually set reference to the service, cached after lookup.
	 */
	private RemoteAccountAdminService manuallySetTarget;
	
    /**
     * Creates a new Stub for Distributeme services.
     */
	public RemoteAccountAdminServiceStub(){
		// Auto mode resolves the target per call from the service id and caches the resulting
		// delegates by id.
		discoveryMode = DiscoveryMode.AUTO;
	}
	
	/**
	 * Creates a new Stub for Distributeme services with manually set target.
	 * @param target ServiceDescriptor pointing to the server and registry on which the service is registered.
	 */
	public RemoteAccountAdminServiceStub(ServiceDescriptor target){
		// Manual mode pins every call to the descriptor's service id, host and port. The delegates
		// map is never filled in this mode.
		discoveryMode = DiscoveryMode.MANUAL;
		manuallySetDescriptor = target;
		try {
			// The lookup runs eagerly, so a descriptor that cannot be reached fails at
			// construction instead of on the first call.
			manuallySetTarget = lookup(manuallySetDescriptor);
		} catch (NoConnectionToServerException e) {
			// The lookup failure becomes an unchecked IllegalStateException with the original as
			// cause, so no stub is built for an unreachable manual target.
			throw new IllegalStateException("Can not resolve manually set reference", e);
		} 
	}
   /**
    * Retrieves all AccountIds from the remote service.
    * @throws AccountAdminServiceException 
    **/
	public Collection<AccountId> getAllAccountIds() throws AccountAdminServiceException{
		// The cast selects the private overload. A null context marks this as the first attempt,
		// and the overload creates its own context.
		return getAllAccountIds((ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private Collection<AccountId> getAllAccountIds(ClientSideCallContext diMeCallContext) throws AccountAdminServiceException{
		// Holds the server reply. Element 0 is the method result and element 1 is a HashMap of
		// call-context entries sent back by the server.
		List ____fromServerSide = null;
		// Records the failure to report: a RemoteException, a NoConnectionToServerException or a
		// FailedByInterceptorException made for an interceptor. Null means no failure so far.
		Object failure = null;
		// Set when a before-phase interceptor answers RETURN_AND_FAIL. Unlike the abort flag, it
		// does not stop the remote call.
		boolean diMeForceFailing = false;
		// Set by an ABORT_AND_FAIL answer in either phase. In the before phase it skips the remote
		// call, and in both phases it sends the method into the failing-strategy step after the
		// finally block.
		boolean diMeAbortCall = false;
		
		// Only the first attempt creates a context. Retries pass the same one back in, so its
		// service id, parameters and transportable entries carry over.
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAllAccountIds");
		}
		
		// In manual mode the descriptor's id always overwrites the context's id, including any
		// target service that a FailDecision set on an earlier attempt.
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		// In auto mode the default id is filled in only when the slot is empty. On a retry, an id
		// taken from a FailDecision survives, which lets the strategy steer the next attempt to
		// another instance.
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(AccountAdminServiceConstants.getServiceId());
		}
		
		// The same map object is sent with the remote call and then takes the server's returned
		// entries via putAll. Values the server sets therefore stay visible in this context, and
		// in later retries.
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					// The interceptor list is fetched once per attempt, and both the before and
					// after loops walk this same list.
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		// Paired with notifyClientSideCallFinished in the finally block, so the strategy sees one
		// finish for every start, whether the attempt returns, fails or throws.
		getAllAccountIdsCCStrategy.notifyClientSideCallStarted(diMeCallContext);
		try{
							// Interceptors see the arguments through this list on the context.
							// Methods with arguments read them back from it before the remote
							// call, so an interceptor can replace one. This method takes none, so
							// the list stays empty.
							ArrayList parameters = new ArrayList();
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							// A break in the switch only leaves the switch, so the loop keeps
							// consulting the remaining interceptors after an ABORT_AND_FAIL or
							// RETURN_AND_FAIL. Only ABORT, RETURN and unknown commands end the
							// loop early.
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										// ABORT rethrows the interceptor's exception unchanged
										// when it is unchecked or of the method's declared checked
										// type. Anything else, including a null exception, is
										// wrapped in a new RuntimeException.
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									// Returns the interceptor's value and skips the remote call.
									// The finally block still runs, so the after-phase
									// interceptors and the finish notification still happen.
									case RETURN:{
										return (Collection<AccountId>)response.getReturnValue();
									}
									// Records a synthetic failure and skips the remote call. The
									// failing strategy then decides about a retry, and if it
									// declines, the failure is mapped and thrown.
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									// The remote call still runs. If it returns normally, that
									// value is returned, and the recorded failure reaches only the
									// after-phase interceptors through setException.
									case RETURN_AND_FAIL:{
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    // Commands meant only for the after phase, such as
                                    // OVERWRITE_RETURN_AND_CONTINUE, end up here and stop the call
                                    // with an IllegalStateException.
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
								// The return below sits inside try, so the finally block runs
								// after the result is computed and can still replace it or throw
								// instead.
								if (!diMeAbortCall){
									// getDelegate returns a cached delegate or looks one up. A
									// lookup failure arrives as a NoConnectionToServerException,
									// and its catch clause evicts nothing, since no delegate was
									// obtained.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAllAccountIds(____transportableCallContext);
									// Copies the server's context changes back into the client's
									// map before the result leaves the method.
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return (Collection<AccountId>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			// The trace is printed to standard error, and the exception itself is kept as the
			// failure for the interceptors and the failing strategy.
			e.printStackTrace();
			// Evicts the cached delegate for this id, or clears the manual target, so the next
			// attempt does a fresh registry lookup instead of reusing a broken remote reference.
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			// Nothing is evicted here, since getDelegate never produced a delegate.
			failure = reallyNoConnection;
		}finally{
			// Runs on every exit from the try block, including exceptions thrown by before-phase
			// interceptors.
			getAllAccountIdsCCStrategy.notifyClientSideCallFinished(diMeCallContext);
			
							// The after phase runs on success and on failure alike. The return
							// value stays unset when no server reply arrived, and the exception is
							// null when nothing failed.
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							// Only a real server reply sets the return value. A before-phase
							// RETURN leaves it unset.
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							// A return or throw inside finally replaces whatever the try block was
							// about to return or throw. For example, a successful remote result is
							// discarded when an after interceptor answers ABORT or RETURN.
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									// This return overrides the server value that the try block
									// had already chosen to return.
									case RETURN:{
										return (Collection<AccountId>)response.getReturnValue();
									}
									// The try block's return value was already computed, so
									// rewriting element 0 takes effect only through the
									// commandOverridden return after the loop.
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            // Updates the interception context too, so
                                            // interceptors later in the loop see the replacement
                                            // value.
                                            ____fromServerSide.set(0, response.getReturnValue());
                                            diMeInterceptionContext.setReturnValue(response.getReturnValue());
										}
                                        commandOverridden = true;
                                        break;
									}
									// No failure object is recorded in this phase. The flag only
									// matters for the failing-strategy step after the finally
									// block, and that step is reached only when the try block did
									// not return.
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										break;
									}
									// Calls the method's failing strategy directly, but the
									// decision it returns is not used, so no retry follows from
									// this branch.
									case RETURN_AND_FAIL:{
										getAllAccountIdsFailingStrategy.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            // This explicit return lets the overwritten value win over the one the
                            // try block returned. With several overwrites, the last interceptor's
                            // value is the one returned.
                            if (commandOverridden){
                                return ____fromServerSide==null ? null : (Collection<AccountId>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							// Reached only when the try block did not return, that is, after a
							// caught failure or a before-phase abort that skipped the remote call.
							FailDecision decision = getAllAccountIdsFailingStrategy.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							// A decision can point the next attempt at another service id. In auto
							// mode that id survives the check at the top of the method.
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							// FAIL, or any reaction not listed, leaves the retry flag false.
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										// RETRYONCE retries only while isFirstCall is true. For
										// example, a failing first attempt recurses once, and if
										// the second attempt also fails it falls through to the
										// throw.
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Retries by recursion with the same context. RETRY sets no limit
							// here, so the number of attempts depends entirely on the strategy's
							// decisions.
							if (failingStrategyDecision)
								return getAllAccountIds(diMeCallContext.increaseCallCount());
					
				}
		
							// Any path that gets this far has recorded a failure: every caught
							// exception sets one, and a before-phase abort sets one too. So this
							// throw fires unless a retry returned first.
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	// Only a path that records no failure could reach this line, and the failure bookkeeping
    	// above prevents that. The line guards that invariant.
    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves all AccountIds of the given brand from the remote service.
    * @throws AccountAdminServiceException 
    **/
	public Collection<AccountId> getAllAccountIds( String brand ) throws AccountAdminServiceException{
		// Same entry pattern as the no-argument form: a null context starts a first attempt.
		return getAllAccountIds(brand,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private Collection<AccountId> getAllAccountIds( String brand, ClientSideCallContext diMeCallContext) throws AccountAdminServiceException{
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAllAccountIds");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(AccountAdminServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		getAllAccountIdsCCStrategy_javalangString_brand.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							// The brand goes in at index 0, where interceptors can read it or
							// replace it.
							parameters.add(brand);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (Collection<AccountId>)response.getReturnValue();
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									case RETURN_AND_FAIL:{
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
							// Reads the brand back after the interceptors ran, so a replacement
							// put at index 0 is what the server receives. Retries below pass this
							// updated value too.
							brand = (String)parameters.get(0);
								if (!diMeAbortCall){
									// Sends the brand together with the shared transportable map.
									// The reply uses the same two-element layout as the other
									// methods.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAllAccountIds(brand,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return (Collection<AccountId>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getAllAccountIdsCCStrategy_javalangString_brand.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (Collection<AccountId>)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            ____fromServerSide.set(0, response.getReturnValue());
                                            diMeInterceptionContext.setReturnValue(response.getReturnValue());
										}
                                        commandOverridden = true;
                                        break;
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										break;
									}
									case RETURN_AND_FAIL:{
										getAllAccountIdsFailingStrategy_javalangString_brand.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                return ____fromServerSide==null ? null : (Collection<AccountId>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							FailDecision decision = getAllAccountIdsFailingStrategy_javalangString_brand.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// The retry passes the possibly replaced brand along with the same
							// context.
							if (failingStrategyDecision)
								return getAllAccountIds( brand,diMeCallContext.increaseCallCount());
					
				}
		
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves the AccountIds of all accounts of the given type from the remote service.
    * @throws AccountServiceException 
    **/
	public List<AccountId> getAccountsByType( AccountType accountType ) throws AccountServiceException{
		// A null context starts the first attempt of the private overload.
		return getAccountsByType(accountType,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private List<AccountId> getAccountsByType( AccountType accountType, ClientSideCallContext diMeCallContext) throws AccountServiceException{
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAccountsByType");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(AccountAdminServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		// This method's own concurrency-control strategy brackets the attempt, separately from the
		// other methods.
		getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccount_AccountType_accountType.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							parameters.add(accountType);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										// This method declares AccountServiceException instead of
										// the admin exception, so that is the checked type an
										// interceptor may throw here without wrapping.
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountServiceException)
											throw (AccountServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<AccountId>)response.getReturnValue();
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									case RETURN_AND_FAIL:{
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
							// The account type is read back after the interceptors ran, so one of
							// them can swap the requested type.
							accountType = (AccountType)parameters.get(0);
								if (!diMeAbortCall){
									// The reply's element 0 is cast to a List here, unlike the
									// Collection returned by the id methods.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAccountsByType(accountType,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return (List<AccountId>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getAccountsByTypeCCStrategy_netlandezaportalkitservicesaccount_AccountType_accountType.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountServiceException)
											throw (AccountServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<AccountId>)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            ____fromServerSide.set(0, response.getReturnValue());
                                            diMeInterceptionContext.setReturnValue(response.getReturnValue());
										}
                                        commandOverridden = true;
                                        break;
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										break;
									}
									case RETURN_AND_FAIL:{
										getAccountsByTypeFailingStrategy_netlandezaportalkitservicesaccount_AccountType_accountType.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                // An overwritten value must itself be a List, or the cast fails
                                // with ClassCastException at this return.
                                return ____fromServerSide==null ? null : (List<AccountId>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							FailDecision decision = getAccountsByTypeFailingStrategy_netlandezaportalkitservicesaccount_AccountType_accountType.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							if (failingStrategyDecision)
								return getAccountsByType( accountType,diMeCallContext.increaseCallCount());
					
				}
		
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves the Accounts matching the given query from the remote service.
    * @throws AccountAdminServiceException 
    **/
	public List<Account> getAccountsByQuery( AccountQuery query ) throws AccountAdminServiceException{
		return getAccountsByQuery(query,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private List<Account> getAccountsByQuery( AccountQuery query, ClientSideCallContext diMeCallContext) throws AccountAdminServiceException{
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAccountsByQuery");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(AccountAdminServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccount_AccountQuery_query.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							// The query object sits at index 0, and interceptors can replace it
							// before it is sent.
							parameters.add(query);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<Account>)response.getReturnValue();
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									case RETURN_AND_FAIL:{
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
							// Picks up any query substituted by an interceptor. Both the remote
							// call and a later retry use it.
							query = (AccountQuery)parameters.get(0);
								if (!diMeAbortCall){
									// The query travels over RMI with the shared context map. The
									// server's entries are merged back before the result is
									// returned.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAccountsByQuery(query,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return (List<Account>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getAccountsByQueryCCStrategy_netlandezaportalkitservicesaccount_AccountQuery_query.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<Account>)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            ____fromServerSide.set(0, response.getReturnValue());
                                            diMeInterceptionContext.setReturnValue(response.getReturnValue());
										}
                                        commandOverridden = true;
                                        break;
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										break;
									}
									case RETURN_AND_FAIL:{
										getAccountsByQueryFailingStrategy_netlandezaportalkitservicesaccount_AccountQuery_query.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                return ____fromServerSide==null ? null : (List<Account>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							FailDecision decision = getAccountsByQueryFailingStrategy_netlandezaportalkitservicesaccount_AccountQuery_query.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							if (failingStrategyDecision)
								return getAccountsByQuery( query,diMeCallContext.increaseCallCount());
					
				}
		
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves the AccountAudits of the given accountId from the remote service.
    * @throws AccountAdminServiceException 
    **/
	public List<AccountAudit> getAccountAudits( AccountId accountId ) throws AccountAdminServiceException{
		return getAccountAudits(accountId,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private List<AccountAudit> getAccountAudits( AccountId accountId, ClientSideCallContext diMeCallContext) throws AccountAdminServiceException{
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAccountAudits");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(AccountAdminServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		getAccountAuditsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							// The account id is exposed to interceptors through the parameter
							// list.
							parameters.add(accountId);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<AccountAudit>)response.getReturnValue();
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									case RETURN_AND_FAIL:{
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
							// Reads back the id that interceptors may have replaced, before it is
							// sent.
							accountId = (AccountId)parameters.get(0);
								if (!diMeAbortCall){
									// Same reply handling as the other methods: the result is at
									// index 0 and the context entries at index 1.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAccountAudits(accountId,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return (List<AccountAudit>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getAccountAuditsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof AccountAdminServiceException)
											throw (AccountAdminServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return (List<AccountAudit>)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            ____fromServerSide.set(0, response.getReturnValue());
                                            diMeInterceptionContext.setReturnValue(response.getReturnValue());
										}
                                        commandOverridden = true;
                                        break;
									}
									case ABORT_AND_FAIL:{
										diMeAbortCall = true;
										break;
									}
									case RETURN_AND_FAIL:{
										getAccountAuditsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                return ____fromServerSide==null ? null : (List<AccountAudit>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							FailDecision decision = getAccountAuditsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Recursion repeats interception, concurrency notification and lookup
							// for the next attempt, using the possibly redirected service id.
							if (failingStrategyDecision)
								return getAccountAudits( accountId,diMeCallContext.increaseCallCount());
					
				}
		
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
	
	/**
	 * Notifies the stub that the delegate for the given service id has failed, so that it is looked up again on the next call.
	 */
	private void notifyDelegateFailed(String serviceId){
		// Manual mode has a single target, so the id is ignored and the cached target is cleared.
		// The no-argument getDelegate repeats the lookup on the next call.
		if (discoveryMode==DiscoveryMode.MANUAL){
			manuallySetTarget = null;
			return;
		}
		// A null id has no map entry to remove, so the null check keeps remove from being called
		// with it.
		if (serviceId!=null)
			delegates.remove(serviceId);
	}
    /**
     * Returns an instance of the remote service implementation object.
     * @return RemoteAccountAdminService
     * @throws NoConnectionToServerException in case the discovery couldn't locate a running instance - or no service is running.
     */
	private RemoteAccountAdminService getDelegate() throws NoConnectionToServerException{

			// Resolves the manual target lazily when notifyDelegateFailed has cleared it. A lookup
			// failure propagates as NoConnectionToServerException.
			if (discoveryMode==DiscoveryMode.MANUAL){
				if (manuallySetTarget!=null)
					return manuallySetTarget;
				manuallySetTarget = lookup(manuallySetDescriptor); 
				return manuallySetTarget;
			}
			// In auto mode, with no id supplied, the call falls back to the default id from
			// AccountAdminServiceConstants.
			return getDelegate(AccountAdminServiceConstants.getServiceId());
	}
		private RemoteAccountAdminService getDelegate(String serviceId) throws NoConnectionToServerException{
			// A null id, or manual mode, goes to the no-argument overload. In manual mode any id
			// passed in is ignored.
			if (serviceId==null || discoveryMode==DiscoveryMode.MANUAL)
				return getDelegate();
			
			// A cache hit needs no registry traffic. An entry stays until notifyDelegateFailed
			// removes it after an RMI failure.
			RemoteAccountAdminService delegate = delegates.get(serviceId);
    		if (delegate==null) {
    			try {
    				delegate = lookup(serviceId);
    				// putIfAbsent settles races. If two threads look up the same id at once, both
    				// use whichever delegate was stored first, and the other lookup result is
    				// dropped.
    				RemoteAccountAdminService existingDelegate = delegates.putIfAbsent(serviceId, delegate);
    				if (existingDelegate!=null)
    					delegate = existingDelegate;
    			} catch(Exception e) {
    				// Catches every exception, including the RuntimeException that lookup throws
    				// when the id cannot be resolved. It rethrows them as
    				// NoConnectionToServerException, adding the registry description to the
    				// message.
    				throw new NoConnectionToServerException("Couldn't lookup delegate because: "+e.getMessage()+" at "+RegistryUtil.describeRegistry(), e);
    			}
    		}
			return delegate;
		}
    
	private RemoteAccountAdminService lookup(String serviceId) throws NoConnectionToServerException{
		
		// Builds an RMI descriptor carrying only the service id. RegistryUtil resolves it to a
		// descriptor with host and port.
		ServiceDescriptor toLookup = new ServiceDescriptor(org.distributeme.core.ServiceDescriptor.Protocol.RMI, serviceId);
		ServiceDescriptor targetService = RegistryUtil.resolve(toLookup);
		// An unresolved id ends the lookup with an unchecked exception. Callers through
		// getDelegate see it wrapped as NoConnectionToServerException.
		if (targetService==null) {
			throw new RuntimeException("Can't resolve host for an instance of "+AccountAdminServiceConstants.getServiceId());
		}
    	Registry registry = null;
    	try{
    		// LocateRegistry.getRegistry only builds a local reference, so an unreachable registry
    		// usually shows up at the lookup call below as a RemoteException.
    		registry = LocateRegistry.getRegistry(targetService.getHost(), targetService.getPort());
    	}catch(Exception e){
    		System.err.println("lookup - couldn't obtain rmi registry on "+targetService+", aborting lookup");
    		e.printStackTrace();
    		// No cause is attached to this exception; only the trace printed to standard error
    		// records it.
    		throw new NoConnectionToServerException("Can't resolve rmi registry for an instance of "+AccountAdminServiceConstants.getServiceId());
    	}
    	
    	try{
    		// The service id is also the name the remote object is bound under in the registry.
    		return (RemoteAccountAdminService)registry.lookup(serviceId);
    	}catch(RemoteException remoteException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceId, remoteException);

    	}catch(NotBoundException notBoundException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceId, notBoundException);
	    }
		
	}
	
	private RemoteAccountAdminService lookup(ServiceDescriptor serviceDescriptor) throws NoConnectionToServerException{
    	Registry registry = null;
    	try{
    		// Host and port come straight from the manually set descriptor, without any
    		// RegistryUtil resolution.
    		registry = LocateRegistry.getRegistry(serviceDescriptor.getHost(), serviceDescriptor.getPort());
    	}catch(Exception e){
    		System.err.println("lookup - couldn't obtain rmi registry on "+serviceDescriptor+", aborting lookup");
    		e.printStackTrace();
    		throw new NoConnectionToServerException("Can't resolve rmi registry for "+serviceDescriptor);
    	}
    	
    	try{
    		// Binds by the descriptor's own service id. Both lookup failures are rethrown as
    		// NoConnectionToServerException with the original as cause.
    		return (RemoteAccountAdminService)registry.lookup(serviceDescriptor.getServiceId());
    	}catch(RemoteException remoteException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceDescriptor, remoteException);

    	}catch(NotBoundException notBoundException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceDescriptor, notBoundException);
	    }
		
	}
  	
	/**
	 * Maps a general exception to DistributeMeRuntime exception.
	 * @param in the exception to map
	 * @return DistributemeRuntimeException representation of the given exception.
	 */
  	private DistributemeRuntimeException mapException(Exception in){
  		// Exceptions that are already the framework's runtime type pass through unchanged.
  		if (in instanceof DistributemeRuntimeException){
  			return (DistributemeRuntimeException)in;
  		}
  		// For example, an RMI failure with message m becomes a ServiceUnavailableException reading
  		// "Service unavailable due to rmi failure: " followed by m, with the original kept as
  		// cause.
  		if (in instanceof RemoteException){
  			return new ServiceUnavailableException("Service unavailable due to rmi failure: "+in.getMessage(), in);
  		}
  		// Any other exception, such as a FailedByInterceptorException, becomes a
  		// ServiceUnavailableException whose message ends with the original class name.
  		return new ServiceUnavailableException("Unexpected exception: "+in.getMessage()+" "+in.getClass().getName(), in);
  	}
}
