package net.landeza.portalkit.services.foreignid.generated;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.foreignid.ForeignIdService;
import net.landeza.portalkit.services.foreignid.ForeignIdServiceException;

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
 * Stub class for RemoteForeignIdService. This class is used to transparently reroot exceptions, handle connection failures
 * and delegate calls over rmi. This stub will resolve the instance of the target service for each call, but it will reuse the rmi connection
 * if possible.
 **/
public class RemoteForeignIdServiceStub implements ForeignIdService{
	/**
	 * Collection of delegates associated with every target. 
	 */
	private volatile ConcurrentMap<String, RemoteForeignIdService> delegates = new ConcurrentHashMap<String, RemoteForeignIdService>();
	/**
	 * Current discovery mode. Auto assumes that the service should be searched depending on the target, manual looks for a manually set ServiceDescriptor.
	 */
	private DiscoveryMode discoveryMode = DiscoveryMode.AUTO;
    /**
     * Clazz wide default failing strategy. This failing strategy is used when no strategy is explicitly defined.
     */
	private FailingStrategy clazzWideFailingStrategy = new RetryCallOnce();
	/**
	 * Every per-method strategy refers to the class-wide default unless it is reassigned. Field
	 * initializers run in declaration order, so the default must be declared above these.
	 */
	private FailingStrategy addForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId = clazzWideFailingStrategy;
	/**
	 * Each private overload reads only its own strategy field, so assigning another strategy to
	 * one field changes failure handling for that method alone.
	 */
	private FailingStrategy removeForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId = clazzWideFailingStrategy;
	private FailingStrategy getAccountIdByForeignIdFailingStrategy_javalangString_foreignId_int_sourceId = clazzWideFailingStrategy;
	private FailingStrategy getForeignIdsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId = clazzWideFailingStrategy;
		/**
		 * Clazz wide default concurrency control strategy. This strategy is used if none is explicitly defined.
		 */
		private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
		/**
		 * Same aliasing as the failing strategies: each method shares the class-wide concurrency
		 * control strategy instance by default.
		 */
		private ConcurrencyControlStrategy addForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId = clazzWideCCStrategy;
		/**
		 * Each overload notifies only its own field at start and finish, so a per-method strategy
		 * that replaces the shared one sees only that method's calls.
		 */
		private ConcurrencyControlStrategy removeForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getAccountIdByForeignIdCCStrategy_javalangString_foreignId_int_sourceId = clazzWideCCStrategy;
		private ConcurrencyControlStrategy getForeignIdsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId = clazzWideCCStrategy;
	/**
	 * If we use manually set reference to the service it will be saved here as descriptor. 
	 */
	private ServiceDescriptor manuallySetDescriptor;
	/**
	 * Manually set reference to the service, cached after lookup.
	 */
	private RemoteForeignIdService manuallySetTarget;
	
    /**
     * Creates a new Stub for Distributeme services.
     */
	public RemoteForeignIdServiceStub(){
		// In AUTO mode the service id comes from ForeignIdServiceConstants, unless a fail decision
		// names another target for a retry.
		discoveryMode = DiscoveryMode.AUTO;
	}
	
	/**
	 * Creates a new Stub for Distributeme services with manually set target.
	 * @param target ServiceDescriptor pointing to the server and registry on which the service is registered.
	 */
	public RemoteForeignIdServiceStub(ServiceDescriptor target){
		// In MANUAL mode every call goes to the descriptor's target, whatever service id is on the
		// call context.
		discoveryMode = DiscoveryMode.MANUAL;
		manuallySetDescriptor = target;
		try {
			// Looks the target up at once using the descriptor's own host and port. If that lookup
			// fails, the NoConnectionToServerException becomes an IllegalStateException and the
			// stub cannot be constructed.
			manuallySetTarget = lookup(manuallySetDescriptor);
		} catch (NoConnectionToServerException e) {
			throw new IllegalStateException("Can not resolve manually set reference", e);
		} 
	}
   /**
    * Links the foreign id of the given origin to the given account at the remote service.
    * @throws ForeignIdServiceException 
    **/
	public void addForeignId( AccountId accId, String foreignId, int sourceId ) throws ForeignIdServiceException{
		// A null context makes the overload start a fresh ClientSideCallContext; only retries pass
		// an existing context, with its raised call count.
		addForeignId(accId, foreignId, sourceId,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private void addForeignId( AccountId accId, String foreignId, int sourceId, ClientSideCallContext diMeCallContext) throws ForeignIdServiceException{
		// Holds the server's reply: index 0 is the return value and index 1 a HashMap of context
		// entries sent back. It stays null until a remote call succeeds, and the after-phase
		// checks rely on that.
		List ____fromServerSide = null;
		// Records why the attempt failed: a caught RemoteException or
		// NoConnectionToServerException, or a FailedByInterceptorException from a before-phase
		// interceptor. It is never cleared once set.
		Object failure = null;
		// Set by a before-phase RETURN_AND_FAIL, which records a failure but still lets the remote
		// call go ahead.
		boolean diMeForceFailing = false;
		// When true the remote call is skipped, so the try block ends without returning and
		// control reaches the failing strategy below.
		boolean diMeAbortCall = false;
		
		// Only the first attempt builds a context; a retry reuses the one passed in, which keeps
		// its call count and any service id a fail decision set.
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("addForeignId");
		}
		
		// In MANUAL mode the descriptor's id replaces any id set earlier, including one chosen by
		// a fail decision, and getDelegate ignores the id anyway, so every attempt goes to the
		// manual target.
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		// The default id is filled in only when none is set, so a retry keeps the target a fail
		// decision put on the context.
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		}
		
		// Fetched once per attempt; this map travels with the remote call, and the entries the
		// server returns are merged back into it.
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					// The interceptor list is read on every attempt, so a retry runs all
					// interceptors again in both phases.
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		// The start notice is sent before the try, so the finish notice in the finally block is
		// only given for attempts whose start notice returned normally.
		addForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.notifyClientSideCallStarted(diMeCallContext);
		try{
							// Putting the list on the context lets before-phase interceptors
							// replace arguments in place; the order accId, foreignId, sourceId
							// must match the reads after the loop.
							ArrayList parameters = new ArrayList();
							parameters.add(accId);
							parameters.add(foreignId);
							parameters.add(sourceId);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								// Interceptors are asked in registry order; a command that throws
								// or returns stops the loop before the remaining interceptors are
								// asked.
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										// Exceptions this method may throw are rethrown unchanged
										// and anything else is wrapped. Because this happens
										// inside the try, the finally block still runs the
										// after-phase interceptors.
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									// Ends the attempt without contacting the server, but the
									// finally block still runs. Because ____fromServerSide is then
									// null, an after-phase OVERWRITE_RETURN_AND_CONTINUE raises
									// the AssertionError.
									case RETURN:{
										return;
									}
									case ABORT_AND_FAIL:{
										// Later interceptors are still asked, then the remote call
										// is skipped and the recorded failure goes to the failing
										// strategy.
										diMeAbortCall = true;
										failure = new FailedByInterceptorException();
										break;
									}
									case RETURN_AND_FAIL:{
										// If the remote call then succeeds, the method returns
										// normally and this recorded failure is not thrown.
										diMeForceFailing = true;
										failure = new FailedByInterceptorException();
										break; 
									}
                                    default:{
                                        // Commands that only make sense after the call, such as
                                        // OVERWRITE_RETURN_AND_CONTINUE, are rejected in this
                                        // phase.
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
			
							// Interceptors may have replaced the account id, the foreign id or the
							// source id in the parameter list, and those values are sent.
							accId = (AccountId)parameters.get(0);
							foreignId = (String)parameters.get(1);
							// An interceptor must leave an Integer at index 2: null makes the
							// unboxing throw NullPointerException, and another type a
							// ClassCastException.
							sourceId = (Integer)parameters.get(2);
								if (!diMeAbortCall){
									// getDelegate throws NoConnectionToServerException when no
									// instance can be found, and the remote call may throw
									// RemoteException; both are caught below.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).addForeignId(accId, foreignId, sourceId,____transportableCallContext);
									// Entries the server sent back overwrite local entries with
									// the same key.
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									// This return still runs the finally block, whose interceptors
									// can replace the outcome by throwing or returning.
									return;
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			// Dropping the cached delegate makes the next attempt, including a retry of this one,
			// look the service up again instead of reusing the failed reference.
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			// No delegate was obtained, so no cache entry needs to be dropped.
			failure = reallyNoConnection;
		}finally{
			// Runs on every exit from the try, whether it returned, threw or had an exception
			// caught.
			addForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							if (____fromServerSide != null) diMeInterceptionContext.setReturnValue(____fromServerSide.get(0));
							// After-phase interceptors see the server's return value, if a reply
							// arrived, and the recorded failure, which is null after a successful
							// call.
							diMeInterceptionContext.setException((Exception)failure);
                            boolean commandOverridden = false;
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.afterServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// A return from finally ends the method and also discards
										// any exception still propagating from the try block, such
										// as one thrown by a before-phase ABORT.
										return;
									}
									// For this void method, index 0 holds whatever the server
									// replied; the new value is seen only by later interceptors,
									// and commandOverridden ends the method after the loop.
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
										// The flag has effect only when the try block did not
										// return, because only then does execution continue past
										// the finally block.
										diMeAbortCall = true;
										break;
									}
									case RETURN_AND_FAIL:{
										// The decision returned here is not read, so the outcome
										// stays as the try block left it.
										addForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            // Like RETURN, this return from finally replaces any exception still
                            // pending from the try block.
                            if (commandOverridden){
                                return;
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							// The strategy receives the context with its call count; a decision
							// may name another service id, which the next attempt uses in AUTO
							// mode.
							FailDecision decision = addForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							// FAIL leads to the throw below and RETRY always retries. RETRYONCE
							// retries only on the first attempt, so a strategy that always answers
							// RETRYONCE allows at most two attempts.
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Retries with the parameters as re-read after the interceptors.
							if (failingStrategyDecision){
								// The retry is a recursive call with the same context and a raised
								// count, so interceptors, concurrency notices and delegate lookup
								// all run again; each retry adds a stack frame.
								addForeignId( accId, foreignId, sourceId,diMeCallContext.increaseCallCount());
								return;
							}
					
				}
		
							// Example: a RemoteException with message "Connection refused" that is
							// not retried leaves as ServiceUnavailableException "Service
							// unavailable due to rmi failure: Connection refused".
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Removes the link between the foreign id of the given origin and the given account at the remote service.
    * @throws ForeignIdServiceException 
    **/
	public void removeForeignId( AccountId accId, String foreignId, int sourceId ) throws ForeignIdServiceException{
		// A null context makes the overload start a fresh call context named removeForeignId.
		removeForeignId(accId, foreignId, sourceId,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private void removeForeignId( AccountId accId, String foreignId, int sourceId, ClientSideCallContext diMeCallContext) throws ForeignIdServiceException{
		// Same flow as addForeignId(AccountId, String, int, ClientSideCallContext).
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("removeForeignId");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		}
		
		// The same map is sent with the remote call and receives the server's returned entries.
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		// The start notice is outside the try, so the finish notice in the finally block pairs
		// only with starts that returned.
		removeForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							parameters.add(accId);
							parameters.add(foreignId);
							parameters.add(sourceId);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										return;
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
			
							// Interceptors may have replaced the account id, the foreign id or the
							// source id in the parameter list, and those values are sent.
							accId = (AccountId)parameters.get(0);
							foreignId = (String)parameters.get(1);
							// An interceptor must leave an Integer at index 2, or the cast or
							// unboxing throws here.
							sourceId = (Integer)parameters.get(2);
								if (!diMeAbortCall){
									// A failed lookup raises NoConnectionToServerException and a
									// failed remote call raises RemoteException; both are caught
									// below.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).removeForeignId(accId, foreignId, sourceId,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									return;
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			// Drops the cached delegate for this service id, or the manual target, so the next
			// attempt looks it up again.
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			removeForeignIdCCStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.notifyClientSideCallFinished(diMeCallContext);
			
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
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// Returning from finally ends the method and discards any
										// exception pending from the try block.
										return;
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
										// Only notifies the failing strategy; its decision is not
										// read here.
										removeForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                return;
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							// The decision may set a new service id on the context before the
							// recursive retry reads it.
							FailDecision decision = removeForeignIdFailingStrategy_netlandezaportalkitservicescommon_AccountId_accId_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										// With RETRYONCE, a second failure ends in the throw below
										// because isFirstCall is then false.
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Retries with the parameters as re-read after the interceptors.
							if (failingStrategyDecision){
								// The retry sends the arguments as the interceptors left them in
								// the first attempt's parameter list.
								removeForeignId( accId, foreignId, sourceId,diMeCallContext.increaseCallCount());
								return;
							}
					
				}
		
							// Failures that are not retried surface as unchecked exceptions from
							// mapException, not as ForeignIdServiceException.
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves the AccountId linked to the foreign id of the given origin from the remote service.
    * @throws ForeignIdServiceException 
    **/
	public AccountId getAccountIdByForeignId( String foreignId, int sourceId ) throws ForeignIdServiceException{
		// A null context makes the overload build a fresh call context named
		// getAccountIdByForeignId.
		return getAccountIdByForeignId(foreignId, sourceId,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private AccountId getAccountIdByForeignId( String foreignId, int sourceId, ClientSideCallContext diMeCallContext) throws ForeignIdServiceException{
		// Same flow as addForeignId(AccountId, String, int, ClientSideCallContext), with foreignId
		// and sourceId passed as parameters.
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			diMeCallContext = new ClientSideCallContext("getAccountIdByForeignId");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		// Start and finish notices for this method go only to its own concurrency control
		// strategy.
		getAccountIdByForeignIdCCStrategy_javalangString_foreignId_int_sourceId.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							// Index 0 is foreignId and index 1 is sourceId; the reads after the
							// loop rely on this order.
							parameters.add(foreignId);
							parameters.add(sourceId);
							diMeCallContext.setParameters(parameters);
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVICE_CALL);
							for (ClientSideRequestInterceptor interceptor : clientSideInterceptors){
								InterceptorResponse response = interceptor.beforeServiceCall(diMeCallContext, diMeInterceptionContext);
								switch(response.getCommand()){
									case CONTINUE : break;
									case ABORT : {
										if (response.getException() instanceof RuntimeException)
											throw (RuntimeException)response.getException();
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// The interceptor's value becomes the result without a
										// server call; it must be an AccountId or null, else the
										// cast throws ClassCastException.
										return (AccountId)response.getReturnValue();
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
			
							// Interceptors may have replaced the foreign id or the source id in
							// the parameter list, and those values are sent.
							foreignId = (String)parameters.get(0);
							// An interceptor must leave an Integer at index 1, or the unboxing or
							// cast throws.
							sourceId = (Integer)parameters.get(1);
								if (!diMeAbortCall){
									// The delegate comes from the cache, or is looked up for the
									// service id on the context.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getAccountIdByForeignId(foreignId, sourceId,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									// Index 0 of the reply is the result; per the interface, null
									// means the foreign id has no linked account.
									return (AccountId)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getAccountIdByForeignIdCCStrategy_javalangString_foreignId_int_sourceId.notifyClientSideCallFinished(diMeCallContext);
			
							diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVICE_CALL);
							// After-phase interceptors can read the server's AccountId from the
							// interception context.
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
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// A return from finally replaces both the server's value
										// and any pending exception with the interceptor's value.
										return (AccountId)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            // Later interceptors see the replaced value, and it is
                                            // returned after the loop.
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
										getAccountIdByForeignIdFailingStrategy_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                // Returns the value an interceptor wrote into index 0.
                                return ____fromServerSide==null ? null : (AccountId)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							// A fail decision that names a service id redirects the retry in AUTO
							// mode only.
							FailDecision decision = getAccountIdByForeignIdFailingStrategy_javalangString_foreignId_int_sourceId.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Retries with the parameters as re-read after the interceptors.
							if (failingStrategyDecision)
								return getAccountIdByForeignId( foreignId, sourceId,diMeCallContext.increaseCallCount());
					
				}
		
							// When no retry is made, the recorded failure is thrown in mapped
							// form.
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
   /**
    * Retrieves the foreign ids of the given accountId by origin from the remote service.
    * @throws ForeignIdServiceException 
    **/
	public Map<Integer, String> getForeignIds( AccountId accountId ) throws ForeignIdServiceException{
		// A null context makes the overload build a fresh call context named getForeignIds.
		return getForeignIds(accountId,(ClientSideCallContext)null);
	}
	/**
	 * Internal method call to support concurrency control and failing strategies.
	 */
	private Map<Integer, String> getForeignIds( AccountId accountId, ClientSideCallContext diMeCallContext) throws ForeignIdServiceException{
		// Same flow as addForeignId(AccountId, String, int, ClientSideCallContext), with accountId
		// passed as the only parameter.
		List ____fromServerSide = null;
		Object failure = null;
		boolean diMeForceFailing = false;
		boolean diMeAbortCall = false;
		
		if (diMeCallContext==null){
			// Retries pass their context in, so only the first attempt reaches this branch.
			diMeCallContext = new ClientSideCallContext("getForeignIds");
		}
		
		if (discoveryMode==DiscoveryMode.MANUAL)
			diMeCallContext.setServiceId(manuallySetDescriptor.getServiceId());
		
		if (discoveryMode==DiscoveryMode.AUTO && diMeCallContext.getServiceId()==null){
			diMeCallContext.setServiceId(ForeignIdServiceConstants.getServiceId());
		}
		
		HashMap ____transportableCallContext = diMeCallContext.getTransportableCallContext();
		
					List<ClientSideRequestInterceptor> clientSideInterceptors = InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
					InterceptionContext diMeInterceptionContext = new InterceptionContext();
		
		getForeignIdsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId.notifyClientSideCallStarted(diMeCallContext);
		try{
							ArrayList parameters = new ArrayList();
							// The account id is the only parameter, at index 0.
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
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// Unchecked cast: a value that is not a Map fails here,
										// but a map with other key or value types fails only
										// later, where its entries are used.
										return (Map<Integer, String>)response.getReturnValue();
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
			
							// Interceptors may have replaced the account id in the parameter list,
							// and that value is sent.
							accountId = (AccountId)parameters.get(0);
								// When a before-phase interceptor aborted, the try block ends
								// without a result and the failing strategy decides.
								if (!diMeAbortCall){
									// The account id sent is the one read back from the parameter
									// list after the interceptors ran.
									____fromServerSide = getDelegate(diMeCallContext.getServiceId()).getForeignIds(accountId,____transportableCallContext);
									____transportableCallContext.putAll((HashMap)____fromServerSide.get(1));
									// The server's map is returned as it was deserialized from the
									// reply, with the same unchecked cast.
									return (Map<Integer, String>)____fromServerSide.get(0);
								}
    			    		
		}catch(RemoteException e){
			e.printStackTrace();
			notifyDelegateFailed(diMeCallContext.getServiceId());
			failure = e;
		}catch(NoConnectionToServerException reallyNoConnection){
			failure = reallyNoConnection;
		}finally{
			getForeignIdsCCStrategy_netlandezaportalkitservicescommon_AccountId_accountId.notifyClientSideCallFinished(diMeCallContext);
			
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
										else if (response.getException() instanceof ForeignIdServiceException)
											throw (ForeignIdServiceException)response.getException();
										else
											throw new RuntimeException("Interceptor exception", response.getException());
									}
									case RETURN:{
										// A return from finally replaces any result or pending
										// exception with the interceptor's map.
										return (Map<Integer, String>)response.getReturnValue();
									}
									case OVERWRITE_RETURN_AND_CONTINUE:{
										if (____fromServerSide==null){
                                            throw new AssertionError("Incorrect use of interceptor, there is no return value in this method or it is null");
										}else{
                                            // Later interceptors and the return after the loop use
                                            // the replaced map.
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
										getForeignIdsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId.callFailed(diMeCallContext);
										break; 
									}
                                    default:{
                                        throw new IllegalStateException("Unsupported or unexpected command from interceptor "+response.getCommand()+" in phase:"+diMeInterceptionContext.getCurrentPhase());
                                    }
								}
							}
                            if (commandOverridden){
                                // Returns the map an interceptor wrote into index 0.
                                return ____fromServerSide==null ? null : (Map<Integer, String>)____fromServerSide.get(0);
                            }
				
		}
		
				// a failed or aborted call is handed to the failing strategy, which may retry it
				if (failure!=null || diMeForceFailing || diMeAbortCall){

							// Uses only this method's failing strategy, which by default is the
							// shared class-wide instance.
							FailDecision decision = getForeignIdsFailingStrategy_netlandezaportalkitservicescommon_AccountId_accountId.callFailed(diMeCallContext);
							boolean failingStrategyDecision = false;
							if (decision.getTargetService()!=null){
								diMeCallContext.setServiceId(decision.getTargetService());
							}
							switch(decision.getReaction()){case FAIL : break;
										case RETRY: { failingStrategyDecision = true; break;}
										case RETRYONCE : {if (diMeCallContext.isFirstCall()){failingStrategyDecision = true;} break;}
							}
			
							// Retries with the account id as re-read after the interceptors.
							if (failingStrategyDecision)
								return getForeignIds( accountId,diMeCallContext.increaseCallCount());
					
				}
		
							// If the strategy answers FAIL, or RETRYONCE after the first attempt,
							// the failure leaves in mapped form.
							if (failure!=null)
			    	throw mapException((Exception)failure);

    	throw new AssertionError("Exception must have been thrown before, but it wasn't, framework error!");
	}
	
	
	/**
	 * Notifies the stub that the delegate for the given service id has failed, so that it is looked up again on the next call.
	 */
	private void notifyDelegateFailed(String serviceId){
		// In MANUAL mode the single cached target is cleared, so getDelegate() calls
		// lookup(manuallySetDescriptor) again on the next attempt.
		if (discoveryMode==DiscoveryMode.MANUAL){
			manuallySetTarget = null;
			return;
		}
		// In AUTO mode only the entry for the failed id is dropped; a null id leaves the cache
		// unchanged.
		if (serviceId!=null)
			delegates.remove(serviceId);
	}
    /**
     * Returns an instance of the remote service implementation object.
     * @return RemoteForeignIdService
     * @throws NoConnectionToServerException in case the discovery couldn't locate a running instance - or no service is running.
     */
	private RemoteForeignIdService getDelegate() throws NoConnectionToServerException{

			// Reached in MANUAL mode, or in AUTO mode when the context has no service id.
			if (discoveryMode==DiscoveryMode.MANUAL){
				if (manuallySetTarget!=null)
					return manuallySetTarget;
				// Reconnects lazily after notifyDelegateFailed cleared the target; a failed lookup
				// throws and leaves the target null, so the next call tries again.
				manuallySetTarget = lookup(manuallySetDescriptor); 
				return manuallySetTarget;
			}
			// In AUTO mode a missing id falls back to the default service id.
			return getDelegate(ForeignIdServiceConstants.getServiceId());
	}
		private RemoteForeignIdService getDelegate(String serviceId) throws NoConnectionToServerException{
			// Both cases are handed to getDelegate(), which picks the manual target or the default
			// id.
			if (serviceId==null || discoveryMode==DiscoveryMode.MANUAL)
				return getDelegate();
			
			// A cache hit returns the stored reference without contacting any registry.
			RemoteForeignIdService delegate = delegates.get(serviceId);
    		if (delegate==null) {
    			try {
    				delegate = lookup(serviceId);
    				// Two threads may both miss and look up the service; putIfAbsent keeps the
    				// first stored delegate, and the other thread uses that one, so callers share
    				// one reference per service id.
    				RemoteForeignIdService existingDelegate = delegates.putIfAbsent(serviceId, delegate);
    				if (existingDelegate!=null)
    					delegate = existingDelegate;
    			} catch(Exception e) {
    				// Any lookup failure, including the RuntimeException for an unresolvable host,
    				// becomes a NoConnectionToServerException, which the stub methods record as a
    				// failure.
    				throw new NoConnectionToServerException("Couldn't lookup delegate because: "+e.getMessage()+" at "+RegistryUtil.describeRegistry(), e);
    			}
    		}
			return delegate;
		}
    
	private RemoteForeignIdService lookup(String serviceId) throws NoConnectionToServerException{
		
		ServiceDescriptor toLookup = new ServiceDescriptor(org.distributeme.core.ServiceDescriptor.Protocol.RMI, serviceId);
		// Asks the registry utility for the host and port of an RMI instance of this service id;
		// null means no instance is known.
		ServiceDescriptor targetService = RegistryUtil.resolve(toLookup);
		if (targetService==null) {
			throw new RuntimeException("Can't resolve host for an instance of "+ForeignIdServiceConstants.getServiceId());
		}
    	Registry registry = null;
    	try{
    		// getRegistry only builds a reference; an unreachable registry shows up as a
    		// RemoteException from the lookup call below.
    		registry = LocateRegistry.getRegistry(targetService.getHost(), targetService.getPort());
    	}catch(Exception e){
    		System.err.println("lookup - couldn't obtain rmi registry on "+targetService+", aborting lookup");
    		e.printStackTrace();
    		throw new NoConnectionToServerException("Can't resolve rmi registry for an instance of "+ForeignIdServiceConstants.getServiceId());
    	}
    	
    	try{
    		// The service must be bound under its service id; a missing binding raises
    		// NotBoundException, and both failures become NoConnectionToServerException.
    		return (RemoteForeignIdService)registry.lookup(serviceId);
    	}catch(RemoteException remoteException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceId, remoteException);

    	}catch(NotBoundException notBoundException){
    		throw new NoConnectionToServerException("Can't lookup service in the target rmi registry for an instance of "+serviceId, notBoundException);
	    }
		
	}
	
	/**
	 * Unlike lookup(String), this uses the descriptor's host and port as given, without asking the
	 * registry utility to resolve them.
	 */
	private RemoteForeignIdService lookup(ServiceDescriptor serviceDescriptor) throws NoConnectionToServerException{
    	Registry registry = null;
    	try{
    		registry = LocateRegistry.getRegistry(serviceDescriptor.getHost(), serviceDescriptor.getPort());
    	}catch(Exception e){
    		System.err.println("lookup - couldn't obtain rmi registry on "+serviceDescriptor+", aborting lookup");
    		e.printStackTrace();
    		throw new NoConnectionToServerException("Can't resolve rmi registry for "+serviceDescriptor);
    	}
    	
    	try{
    		return (RemoteForeignIdService)registry.lookup(serviceDescriptor.getServiceId());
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
  		// A DistributemeRuntimeException passes through unchanged; any other exception becomes a
  		// ServiceUnavailableException with the original as its cause.
  		if (in instanceof DistributemeRuntimeException){
  			return (DistributemeRuntimeException)in;
  		}
  		if (in instanceof RemoteException){
  			return new ServiceUnavailableException("Service unavailable due to rmi failure: "+in.getMessage(), in);
  		}
  		// Example: an IllegalStateException with message "x" becomes "Unexpected exception: x
  		// java.lang.IllegalStateException".
  		return new ServiceUnavailableException("Unexpected exception: "+in.getMessage()+" "+in.getClass().getName(), in);
  	}
}
