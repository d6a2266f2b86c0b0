/*
 * Server-side dispatcher for a remote personal-data service: each remote method records its access
 * time and builds a ServerSideCallContext holding the method name, service id and parameters. It
 * then runs the registered server-side interceptors before the call, brackets the call to a
 * stats-recording proxy of the servant with start and finish notices to a per-method concurrency
 * strategy, and runs the interceptors again after the call. Every method answers with a
 * two-element list: the return value at index 0 and the transportable call context at index 1. The
 * constructor builds the proxy and attaches interval stats loggers, and the two timestamp getters
 * expose the creation time and the last access time.
 */
package net.landeza.portalkit.services.personaldata.generated;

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
import net.landeza.portalkit.services.personaldata.PersonalData;
import net.landeza.portalkit.services.personaldata.PersonalDataService;
import net.landeza.portalkit.services.personaldata.PersonalDataServiceException;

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
 * Server side skeleton for remote access to a service.<br />
 * Corresponding service is net.landeza.portalkit.services.personaldata.PersonalDataService
 */
public class RemotePersonalDataServiceSkeleton implements RemotePersonalDataService{
	/**
	 * Logger for this class.
	 */
	private static Logger log = LoggerFactory.getLogger(RemotePersonalDataServiceSkeleton.class);
	/**
	 * Encapsulated local service, the skeleton delegates calls to this service - local and remote calls are translated
	 * to calls to this objects, that is the reason we call this class 'skeleton'.
	 */
	private PersonalDataService implementation;
	/**
	 * The last access to the skeleton.
	 */
	private long lastAccess;
	/**
	 * Creation timestamp of this instance.
	 */
	private long created;
	/**
	 * Obtained once per instance from Defaults; the three per-method fields below start out
	 * sharing this same strategy object, and nothing in this class reassigns them.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy(); 
	/**
	 * Notified around the servant call in get only; the save and delete strategies play the same
	 * role for their methods.
	 */
	private ConcurrencyControlStrategy getCCStrategy = clazzWideCCStrategy;
	private ConcurrencyControlStrategy saveCCStrategy = clazzWideCCStrategy;
	private ConcurrencyControlStrategy deleteCCStrategy = clazzWideCCStrategy;

	public RemotePersonalDataServiceSkeleton(){
		this(null);
	}

	/**
	 * Constructor that takes an implementation and wraps it into a monitoring proxy.
	 * @param anImplementation every call will be delegated to this instance.
	 */
	public RemotePersonalDataServiceSkeleton(PersonalDataService anImplementation){
		// Taken before the proxy and loggers are built, so getCreationTimestamp reports the moment
		// construction began.
		created = System.currentTimeMillis();
		// The servant is wrapped in a DalrinorInvokationProxy that records call stats under
		// producer "PersonalDataService" (category "service", subsystem "default"); the proxy
		// exposes both PersonalDataService and Service.
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(),new ServiceStatsFactory(), "PersonalDataService", "service", "default", new Class[]{PersonalDataService.class, Service.class});
		// The field holds the proxy rather than the raw servant, so every delegated call in get,
		// save and delete passes through the stats call handler.
		implementation = (PersonalDataService) proxy.createProxy();
		//add end-of-interval logging
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
		//add dalrinor builtin producer logging.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// Loggers are attached to whatever producers are registered under the "builtin" subsystem
		// at the moment this constructor runs.
		List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
		for(IStatsProducer<?> producer : stats)
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
	}

	/**
	 * For example, a servant result R with no interceptor intervening yields the list [R,
	 * transportable context]; the caller unpacks index 0 as the value and index 1 as the context.
	 */
	@Override public List get(AccountId accountId, Map<?,?> transportableCallContext)throws PersonalDataServiceException{
		//noinspection CastToConcreteClass
		lastAccess = System.currentTimeMillis();
		// The raw cast lets the wildcard map be passed to the ServerSideCallContext constructor.
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("get", (Map)transportableCallContext);
		// Interceptors shared across services can read this id from the context to tell which
		// service a call belongs to.
		diMeCallContext.setServiceId(PersonalDataServiceConstants.getServiceId());
		// Parameters keep declaration order, so interceptors find accountId at index 0.
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		// Fetched once per call, so the before and after loops both see the same interceptor list
		// even if the registry changes mid-call.
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// Filled so that index 0 is the return value and index 1 is the transportable call
		// context; the after phase relies on index 0 already existing when it calls set(0, ...).
		ArrayList returnList = new ArrayList();
		
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(interceptorResponse.getCommand()){
				// In the before phase, either command ends the call at once: the servant is not
				// invoked, later interceptors are skipped, and the concurrency strategy is never
				// notified, so no finish notice is owed.
				case RETURN:
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(diMeCallContext.getTransportableCallContext());
					return returnList;
				// Rethrow order: an unchecked exception or the declared service exception is
				// thrown as is, and anything else is wrapped in a RuntimeException; any other
				// command falls through to the next interceptor.
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)interceptorResponse.getException();
					}
					if (interceptorResponse.getException() instanceof PersonalDataServiceException){
						throw (PersonalDataServiceException)interceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
		}
		

		// Called outside the try so that the finally below only reports a finish for a call that
		// was reported as started.
		getCCStrategy.notifyServerSideCallStarted(diMeCallContext);
		try{
			Object result = implementation.get(accountId);
			returnList.add(result);
			diMeInterceptionContext.setReturnValue(result);
			returnList.add(diMeCallContext.getTransportableCallContext());			
			// Switched before the after loop so interceptors can tell from the context that the
			// servant has already run and the return value is set.
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(interceptorResponse.getCommand()){
					case RETURN:
					case OVERWRITE_RETURN_AND_CONTINUE:
						// Here break leaves only the switch, not the loop, so each later
						// interceptor can replace slot 0 again and the last one wins; e.g. servant
						// returns A, first interceptor overwrites with B, second with C, and the
						// caller receives [C, context].
						returnList.set(0, interceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
						break;
					// The servant has already run at this point; a PersonalDataServiceException
					// thrown here is caught by the catch below and may be logged, while unchecked
					// ones pass straight through, and the finally runs in both cases.
					case ABORT:
						if (interceptorResponse.getException() instanceof RuntimeException){
							throw (RuntimeException)interceptorResponse.getException();
						}
						if (interceptorResponse.getException() instanceof PersonalDataServiceException){
							throw (PersonalDataServiceException)interceptorResponse.getException();
						}
						throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}
			return returnList;
		}catch(PersonalDataServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("get()", e);
			throw e;
		}
		finally{			
			// Runs on normal return and on every exception from the servant or after-phase
			// interceptors, keeping started and finished notices paired.
			getCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * Follows the same interceptor and concurrency flow as get, but the servant returns nothing,
	 * so index 0 carries a marker value instead of a result.
	 */
	@Override public List save(PersonalData personalData, Map<?,?> transportableCallContext)throws PersonalDataServiceException{
		//noinspection CastToConcreteClass
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("save", (Map)transportableCallContext);
		diMeCallContext.setServiceId(PersonalDataServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(personalData);
		diMeCallContext.setParameters(diMeParameters);
		
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(interceptorResponse.getCommand()){
				case RETURN:
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(diMeCallContext.getTransportableCallContext());
					return returnList;
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)interceptorResponse.getException();
					}
					if (interceptorResponse.getException() instanceof PersonalDataServiceException){
						throw (PersonalDataServiceException)interceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
		}
		

		// Uses the save-specific strategy, so its started and finished notices stay separate from
		// those of get and delete.
		saveCCStrategy.notifyServerSideCallStarted(diMeCallContext);
		try{
			implementation.save(personalData);
			// The VOID marker keeps the list shape fixed, so the context stays at index 1 and
			// after-phase interceptors can still substitute a value at index 0.
			returnList.add(VoidMarker.VOID);
			returnList.add(diMeCallContext.getTransportableCallContext());			
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(interceptorResponse.getCommand()){
					case RETURN:
					case OVERWRITE_RETURN_AND_CONTINUE:
						returnList.set(0, interceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
						break;
					case ABORT:
						if (interceptorResponse.getException() instanceof RuntimeException){
							throw (RuntimeException)interceptorResponse.getException();
						}
						if (interceptorResponse.getException() instanceof PersonalDataServiceException){
							throw (PersonalDataServiceException)interceptorResponse.getException();
						}
						throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}
			return returnList;
		}catch(PersonalDataServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("save()", e);
			throw e;
		}
		finally{			
			saveCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}
	
	/**
	 * Identical in structure to save, with accountId as the single parameter and the
	 * delete-specific concurrency strategy.
	 */
	@Override public List delete(AccountId accountId, Map<?,?> transportableCallContext)throws PersonalDataServiceException{
		//noinspection CastToConcreteClass
		lastAccess = System.currentTimeMillis();
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("delete", (Map)transportableCallContext);
		diMeCallContext.setServiceId(PersonalDataServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<Object>();
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);
		
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList returnList = new ArrayList();
		
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse interceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(interceptorResponse.getCommand()){
				case RETURN:
				case OVERWRITE_RETURN_AND_CONTINUE:
					returnList.add(interceptorResponse.getReturnValue());
					diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
					returnList.add(diMeCallContext.getTransportableCallContext());
					return returnList;
				case ABORT:
					if (interceptorResponse.getException() instanceof RuntimeException){
						throw (RuntimeException)interceptorResponse.getException();
					}
					if (interceptorResponse.getException() instanceof PersonalDataServiceException){
						throw (PersonalDataServiceException)interceptorResponse.getException();
					}
					throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
			}
		}
		

		deleteCCStrategy.notifyServerSideCallStarted(diMeCallContext);
		try{
			implementation.delete(accountId);
			// As in save, the marker fills index 0 so the transportable context always sits at
			// index 1.
			returnList.add(VoidMarker.VOID);
			returnList.add(diMeCallContext.getTransportableCallContext());			
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for(ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse interceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(interceptorResponse.getCommand()){
					case RETURN:
					case OVERWRITE_RETURN_AND_CONTINUE:
						returnList.set(0, interceptorResponse.getReturnValue());
						diMeInterceptionContext.setReturnValue(interceptorResponse.getReturnValue());
						break;
					case ABORT:
						if (interceptorResponse.getException() instanceof RuntimeException){
							throw (RuntimeException)interceptorResponse.getException();
						}
						if (interceptorResponse.getException() instanceof PersonalDataServiceException){
							throw (PersonalDataServiceException)interceptorResponse.getException();
						}
						throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
				}
			}
			return returnList;
		}catch(PersonalDataServiceException e){
			if (Verbosity.logServerSideExceptions())
				log.error("delete()", e);
			throw e;
		}
		finally{			
			deleteCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}


	/**
	 * Milliseconds since the epoch, fixed when the constructor ran.
	 */
	public long getCreationTimestamp() {
		return created;
	}

	/**
	 * Updated at the start of each remote method, before any interceptor runs, so calls answered
	 * or aborted by an interceptor still count as access; stays 0 until the first call.
	 */
	public long getLastAccessTimestamp() {
		return lastAccess;
	}
}
