/*
 * Receives remote calls for the approval service and passes each one to an ApprovalService reached
 * through a statistics proxy built in the constructor. Every entry method takes the servant's own
 * arguments plus a transportable call context map, stamps the access time, packs the method name,
 * service id and arguments into a server-side call context, and offers that context to the
 * registered server-side interceptors before and after the servant call. Around the servant call
 * each entry notifies its own concurrency-control strategy field, and all of those fields start
 * out as one shared default object. Replies go back as a list holding the result first and the
 * call context second.
 */
package net.landeza.portalkit.services.approval.generated;

import java.util.ArrayList;
import java.util.Collection;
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
import net.landeza.portalkit.services.approval.ApprovalService;
import net.landeza.portalkit.services.approval.ApprovalServiceException;
import net.landeza.portalkit.services.approval.IReferenceType;
import net.landeza.portalkit.services.approval.TicketBO;
import net.landeza.portalkit.services.approval.TicketType;
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.common.UserDataManagingService;
import net.landeza.portalkit.services.common.integrity.IntegrityCheckHelper;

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
 * RemoteApprovalServiceSkeleton ServerSide implementation.
 */
public class RemoteApprovalServiceSkeleton implements RemoteApprovalService {
	/**
	 * Log sink.
	 */
	private static Logger log = LoggerFactory.getLogger(RemoteApprovalServiceSkeleton.class);

	/**
	 * Implementation for forwarding.
	 */
	private ApprovalService implementation;

	/**
	 * Timestamp of last access.
	 */
	private long lastAccess;
	/**
	 * Timestamp of creation.
	 */
	private long created;

	/**
	 * Class wide default concurrency control strategy.
	 */
	private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();
	/**
	 * Each per-method strategy field copies the class-wide reference, so all of these fields point
	 * at the same strategy object and every started and finished notice from every entry reaches
	 * it. The class-wide field must stay declared above them: field initializers run in text
	 * order, and a simple-name forward reference to it from here would not compile.
	 */
	private ConcurrencyControlStrategy createTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket = clazzWideCCStrategy;
	private ConcurrencyControlStrategy deleteTicketByReferenceIdCCStrategy_javalangStringreferenceId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy deleteTicketCCStrategy_longticketId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketByIdCCStrategy_longticketId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketsByLocaleCCStrategy_javalangStringlocale_javalangStringagentId = clazzWideCCStrategy;
	/**
	 * The three getTicketsByType overloads each get a separate field, told apart by the full
	 * parameter list in its name, so changing the strategy of one overload leaves the other two on
	 * the shared default.
	 */
	private ConcurrencyControlStrategy getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId_intlimit = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketsCountCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketsByTypeAndLocaleCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringlocale_javalangStringagentId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType = clazzWideCCStrategy;
	private ConcurrencyControlStrategy approveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket = clazzWideCCStrategy;
	private ConcurrencyControlStrategy approveTicketsCCStrategy_javautilCollectiontickets = clazzWideCCStrategy;
	private ConcurrencyControlStrategy disapproveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket = clazzWideCCStrategy;
	private ConcurrencyControlStrategy disapproveTicketsCCStrategy_javautilCollectiontickets = clazzWideCCStrategy;
	/**
	 * The two getLockedTickets overloads likewise keep separate fields; the one for the overload
	 * without parameters carries no suffix at all.
	 */
	private ConcurrencyControlStrategy getLockedTicketsCCStrategy = clazzWideCCStrategy;
	private ConcurrencyControlStrategy getLockedTicketsCCStrategy_javalangStringlocale = clazzWideCCStrategy;
	/**
	 * The last three fields use shorter suffixes, the parameter name without its type or nothing,
	 * but they are wired to their entry methods exactly like the fields above.
	 */
	private ConcurrencyControlStrategy deleteUserDataCCStrategy_accountId = clazzWideCCStrategy;
	private ConcurrencyControlStrategy describeDataCCStrategy = clazzWideCCStrategy;
	private ConcurrencyControlStrategy performIntegrityCheckCCStrategy_integrityCheckHelper = clazzWideCCStrategy;


	/**
	 * Creates a new ApprovalService with default implementation.
	 */
	public RemoteApprovalServiceSkeleton(){
		// Delegates to the main constructor with a null servant. The proxy, the stats loggers and
		// the creation timestamp are still set up, so only the forwarding target differs from a
		// skeleton built with an implementation.
		this(null);	}

	/**
	 * Creates a new ApprovalService with given implementation.
	 * @param anImplementation the implementation for forwarding calls.
	 */
	public RemoteApprovalServiceSkeleton(ApprovalService anImplementation){
		// Captured first, before the proxy and logger setup, so getCreationTimestamp reports when
		// construction began rather than when it finished.
		created = System.currentTimeMillis();
		// The proxy wraps the given servant with a stats call handler and factory and exposes the
		// three listed interfaces. The three string arguments are handed to it as given, and
		// proxy.getProducer() below returns the stats producer it built.
		DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "ApprovalService", "service", "default", new Class[]{ApprovalService.class, Service.class, UserDataManagingService.class });
		// The field holds the proxy, not the servant passed in, so every forwarded call in the
		// entry methods goes through the stats handler first. The cast holds because
		// ApprovalService is one of the interfaces the proxy was asked to implement.
		implementation = (ApprovalService)proxy.createProxy();
		// Attaches the default and interval SLF4J stats loggers to this proxy's producer, so calls
		// counted by the proxy are also written to the log.
		LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
		// A fresh registry API object is built here only to look up producers; the skeleton keeps
		// no reference to it.
		IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI();
		// Looks up every producer registered under the subsystem "builtin"; an empty result simply
		// means the loop below attaches no loggers.
		List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
		// Each constructed skeleton repeats this step, attaching loggers to whatever builtin
		// producers exist at that moment.
		for (IStatsProducer producer : stats)
			LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);

	}


	/**
	 * Server-side entry for createTicket. The reply is always a two-element list: index 0 holds
	 * the servant's result, possibly replaced by an interceptor, and index 1 holds the
	 * transportable call context. For example, a servant result R gives [R, context]. The steps
	 * run in a fixed order: stamp the access, fill the call context, run the before-interceptors,
	 * notify the concurrency strategy, call the servant, run the after-interceptors, and notify
	 * the strategy in finally.
	 */
	public List createTicket(TicketBO ticket, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		// Stamped before the call context or any interceptor exists, so a call that an interceptor
		// aborts or answers early still moves the time returned by getLastAccessTimestamp. Every
		// entry method writes this same field as its first step.
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("createTicket", (Map<String,Object>)__transportableCallContext);
		// The service id goes into the context before the interceptor loop, so each
		// beforeServantCall already sees which service the call targets next to the method name
		// "createTicket".
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		// Arguments are recorded in signature order; here the list has one element, the ticket
		// object exactly as received, which interceptors read from the call context.
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticket);
		diMeCallContext.setParameters(diMeParameters);

		// One interception context spans both phases: it carries the current phase and the return
		// value, so what a before-interceptor or the servant stores in it is visible to the
		// after-interceptors.
		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		// The interceptor list is fetched once per call and walked in both phases, so the before
		// and after loops visit the same interceptors in the same order.
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		// The reply list starts empty. It reaches its size of two only when the servant call, or a
		// before-phase interceptor's answer, adds the result and then the context.
		ArrayList diMe__return = new ArrayList();

		// The phase must be set before the first beforeServantCall, since each interceptor gets
		// this context and can read which phase it is in.
		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				// ABORT rethrows the interceptor's exception: a RuntimeException or an
				// ApprovalServiceException unchanged, anything else wrapped in a RuntimeException
				// with it as cause. A null exception fails both instanceof tests and ends up
				// wrapped too. Every branch throws, so the case never falls through into RETURN,
				// and since the strategy has not been told of a start yet, no finished notice is
				// owed.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// RETURN answers the call from the interceptor: its value becomes index 0, the
				// servant is never called, the remaining before-interceptors are skipped and no
				// after-interceptor runs.
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				// In this phase OVERWRITE_RETURN_AND_CONTINUE takes the same path as RETURN,
				// returning the interceptor's value at once without calling the servant or any
				// later interceptor.
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				// Any other command moves on to the next interceptor; only when every interceptor
				// lets the call pass does control reach the strategy notice and the servant.
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		createTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallStarted(diMeCallContext);

		// The start notice was sent just above, outside this try, so the finally below pairs one
		// finished notice with each start notice that completed; if the start notice itself
		// throws, no finished notice follows.
		try{
			Object __result;
			// The call goes through the stats proxy rather than straight to the object passed to
			// the constructor, so it is counted there as well.
			__result = implementation.createTicket(ticket);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			// Storing the result in the interception context lets after-interceptors inspect the
			// servant's real value before deciding whether to replace it.
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			// Switching the phase here tells interceptors that the servant has run and the reply
			// list already holds both of its elements.
			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				// Unlike the before loop, every after-interceptor is visited unless one aborts; an
				// answer from an earlier interceptor does not stop later ones.
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// An abort here comes after the ticket was already handed to the servant, so the
				// servant's work stands while the caller gets an exception. An
				// ApprovalServiceException thrown here lands in the catch below and may be logged;
				// a RuntimeException passes straight to the finally.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// RETURN in this phase only replaces index 0 and keeps looping. Example: the
				// servant returns R, interceptor A answers RETURN with X, so the list becomes [X,
				// context] and the interception context holds X; interceptor B then sees X and may
				// replace it again.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				// Here OVERWRITE_RETURN_AND_CONTINUE has exactly the RETURN effect: index 0 and
				// the interception context both take the new value and the loop goes on.
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			// Logging depends only on the verbosity switch; either way the same exception object
			// is rethrown, so the caller receives the servant's or interceptor's
			// ApprovalServiceException unchanged.
			if (Verbosity.logServerSideExceptions()){
				log.error("createTicket()", e);
			}
			throw e;
		}finally{
			// Runs on every exit after the start notice, whether a normal return, a servant
			// failure or an after-phase abort, so the strategy sees each started call end.
			createTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for deleteTicketByReferenceId, built like createTicket but forwarding a
	 * void servant call, so the reply is [VoidMarker.VOID, context] unless an interceptor supplies
	 * a value.
	 */
	public List deleteTicketByReferenceId(String referenceId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("deleteTicketByReferenceId", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The referenceId goes into the list as received, null or empty included; nothing here
		// checks it before interceptors and the servant see it.
		diMeParameters.add(referenceId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				// An abort at this point happens before the servant's delete is invoked, so the
				// referenced ticket is left untouched by this call.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		deleteTicketByReferenceIdCCStrategy_javalangStringreferenceId.notifyServerSideCallStarted(diMeCallContext);

		try{
			// If the servant throws ApprovalServiceException, the reply list is abandoned: no
			// after-interceptor runs and the exception goes to the catch below.
			implementation.deleteTicketByReferenceId(referenceId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			// No setReturnValue call precedes the after phase in this void entry, so the VOID
			// marker sits only in the reply list; after-interceptors reading the interception
			// context do not get it from here.
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// An after-interceptor can still turn the void reply into a value: answering
				// RETURN with Boolean.TRUE yields [TRUE, context] although the servant returned
				// nothing.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				// The log label names this method, so failures of the reference-id delete are
				// distinguishable from those of deleteTicket.
				log.error("deleteTicketByReferenceId()", e);
			}
			throw e;
		}finally{
			// Pairs with the start notice on the reference-id strategy field, which at
			// construction is the shared default object.
			deleteTicketByReferenceIdCCStrategy_javalangStringreferenceId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for deleteTicket. The servant call returns nothing, so the reply is
	 * [VoidMarker.VOID, context] unless an interceptor replaces index 0.
	 */
	public List deleteTicket(long ticketId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("deleteTicket", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// ticketId is a primitive long, so it is boxed on the way into the list: a ticketId of 42
		// is stored as Long.valueOf(42), and interceptors must treat parameter 0 as a Long.
		diMeParameters.add(ticketId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				// Throwing from here leaves the ticket in place, since the servant's delete has
				// not been called yet.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		deleteTicketCCStrategy_longticketId.notifyServerSideCallStarted(diMeCallContext);

		try{
			// The primitive id is passed straight through; zero or negative ids are not filtered
			// here and reach the servant as given.
			implementation.deleteTicket(ticketId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// By this point the delete has already run, so an aborting after-interceptor
				// reports failure for a call whose effect has happened.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			// Only ApprovalServiceException is caught for logging; a RuntimeException from the
			// servant or the proxy reaches the caller without being logged by this method, though
			// the finally still runs.
			if (Verbosity.logServerSideExceptions()){
				log.error("deleteTicket()", e);
			}
			throw e;
		}finally{
			// Closes the call on the ticket-id delete strategy field even when the servant threw.
			deleteTicketCCStrategy_longticketId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getTicketById. The servant's value goes to index 0 exactly as
	 * returned, so a null result travels back as [null, context], since ArrayList accepts null
	 * elements.
	 */
	public List getTicketById(long ticketId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketById", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// Boxed to Long just as in deleteTicket, so interceptors see parameter 0 as a Long, not a
		// primitive.
		diMeParameters.add(ticketId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// Whatever object the interceptor supplies becomes the reply without any check
				// that it is a ticket, and the servant is not consulted.
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketByIdCCStrategy_longticketId.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			__result = implementation.getTicketById(ticketId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			// The value stored here is the same reference as index 0, so an after-interceptor that
			// mutates the object, rather than replacing it, changes what the caller receives.
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// A replacement value is not type-checked either; the caller receives whatever the
				// last replacing interceptor supplied.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketById()", e);
			}
			throw e;
		}finally{
			// Reached after the lookup too, so a read call is also reported to the strategy as
			// finished.
			getTicketByIdCCStrategy_longticketId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getTicketsByLocale with two arguments, recorded so that parameter 0 is
	 * locale and parameter 1 is agentId; interceptors reading by position depend on this order
	 * matching the signature.
	 */
	public List getTicketsByLocale(String locale,String agentId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsByLocale", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(locale);
		// Adding agentId second keeps the list aligned with the signature; swapping the two add
		// calls would give interceptors the wrong value at each index.
		diMeParameters.add(agentId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// An interceptor can serve this query on its own: its value becomes the reply and
				// the servant's locale lookup never runs.
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsByLocaleCCStrategy_javalangStringlocale_javalangStringagentId.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Both strings are passed on in signature order and unchanged; a null locale or
			// agentId reaches the servant as null.
			__result = implementation.getTicketsByLocale(locale,agentId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			// The servant's value is recorded before the after phase so interceptors can filter or
			// replace the list of tickets.
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// A replacement here overrides the servant's tickets in the reply; later
				// after-interceptors work on that replacement, not on the original.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketsByLocale()", e);
			}
			throw e;
		}finally{
			// Uses the strategy field named for the locale and agentId parameters, which starts as
			// the shared default like every other.
			getTicketsByLocaleCCStrategy_javalangStringlocale_javalangStringagentId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for the three-argument getTicketsByType. Its call context carries the
	 * method name "getTicketsByType", the same as the two- and four-argument overloads, so an
	 * interceptor can tell them apart only by the parameter count, here 3.
	 */
	public List getTicketsByType(TicketType ticketType,IReferenceType referenceType,String agentId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsByType", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticketType);
		diMeParameters.add(referenceType);
		// agentId is the third parameter, after ticketType and referenceType, matching the order
		// the servant call below uses.
		diMeParameters.add(agentId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Forwards to the three-argument servant overload; the arguments are not copied or
			// checked on the way.
			__result = implementation.getTicketsByType(ticketType,referenceType,agentId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// The interceptor's value replaces the servant's result at index 0, while index 1
				// keeps the context already placed there.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				// The log label is the same for all three overloads, so a logged failure does not
				// show by itself which overload ran.
				log.error("getTicketsByType()", e);
			}
			throw e;
		}finally{
			// Uses the field whose name ends in agentId, which is separate from the field with the
			// limit suffix.
			getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for the four-argument getTicketsByType with a result limit; it shares the
	 * method name "getTicketsByType" with the other overloads and is the one whose parameter list
	 * has four entries.
	 */
	public List getTicketsByType(TicketType ticketType,IReferenceType referenceType,String agentId,int limit, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsByType", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticketType);
		diMeParameters.add(referenceType);
		diMeParameters.add(agentId);
		// limit is an int and is boxed to Integer: a limit of 10 appears as Integer.valueOf(10) at
		// parameter index 3, after ticketType, referenceType and agentId.
		diMeParameters.add(limit);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId_intlimit.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// limit is passed on unchecked; zero or negative values reach the servant exactly as
			// sent.
			__result = implementation.getTicketsByType(ticketType,referenceType,agentId,limit);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// A replacing after-interceptor may return more entries than limit; nothing here
				// trims the reply to the requested size.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketsByType()", e);
			}
			throw e;
		}finally{
			// Notifies the strategy field with the limit suffix, so this overload's calls are
			// tracked on its own field.
			getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringagentId_intlimit.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getTicketsCount, taking ticketType and referenceType and returning the
	 * servant's count as index 0 of the reply.
	 */
	public List getTicketsCount(TicketType ticketType,IReferenceType referenceType, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsCount", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticketType);
		diMeParameters.add(referenceType);
		// The list has two entries, ticketType then referenceType, the same shape as the
		// two-argument getTicketsByType, though the method name in the context differs.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsCountCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// __result is declared Object, so a primitive count from the servant would be boxed
			// before entering the list, and the caller unpacks it from index 0.
			__result = implementation.getTicketsCount(ticketType,referenceType);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// An interceptor replacing the count may supply any object; the reply list does
				// not enforce a numeric type.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketsCount()", e);
			}
			throw e;
		}finally{
			// Finishes on the count strategy field, which is separate from the getTicketsByType
			// fields despite the matching parameters.
			getTicketsCountCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getTicketsByTypeAndLocale, the widest filter here with four arguments:
	 * ticketType, referenceType, locale and agentId, in that order at parameter indexes 0 to 3.
	 */
	public List getTicketsByTypeAndLocale(TicketType ticketType,IReferenceType referenceType,String locale,String agentId, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsByTypeAndLocale", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticketType);
		diMeParameters.add(referenceType);
		diMeParameters.add(locale);
		diMeParameters.add(agentId);
		// All four values sit in the parameter list before any interceptor runs, so a
		// before-interceptor can inspect the full filter.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsByTypeAndLocaleCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringlocale_javalangStringagentId.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Forwards the four filters in the same order they were recorded; null values are
			// passed through untouched.
			__result = implementation.getTicketsByTypeAndLocale(ticketType,referenceType,locale,agentId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// Index 0 is the only slot an after-interceptor can change; the context at index 1
				// stays as it was placed.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketsByTypeAndLocale()", e);
			}
			throw e;
		}finally{
			// Each exit path notifies the strategy field named for this four-argument filter.
			getTicketsByTypeAndLocaleCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType_javalangStringlocale_javalangStringagentId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for the two-argument getTicketsByType, the overload with neither agentId
	 * nor limit; interceptors see a parameter list of size 2 under the shared method name.
	 */
	public List getTicketsByType(TicketType ticketType,IReferenceType referenceType, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getTicketsByType", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(ticketType);
		diMeParameters.add(referenceType);
		// Only ticketType and referenceType are recorded, matching the two values the servant
		// overload receives.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Resolves at compile time to the two-argument servant overload; the other overloads
			// are reached only through their own entry methods.
			__result = implementation.getTicketsByType(ticketType,referenceType);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// A RETURN answer replaces the servant's result and the loop continues with the
				// next interceptor.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getTicketsByType()", e);
			}
			throw e;
		}finally{
			// Finished notice for the two-argument overload's own strategy field.
			getTicketsByTypeCCStrategy_netlandezaportalkitservicesapprovalTicketTypeticketType_netlandezaportalkitservicesapprovalIReferenceTypereferenceType.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for approveTicket. The servant call returns nothing, so index 0 of the
	 * reply holds VoidMarker.VOID unless an interceptor replaces it.
	 */
	public List approveTicket(TicketBO ticket, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("approveTicket", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The ticket is recorded by reference, so an interceptor that changes it before the
		// servant call changes what gets approved.
		diMeParameters.add(ticket);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		approveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallStarted(diMeCallContext);

		try{
			// If this approval throws, no VOID marker is added and the exception goes to the catch
			// below without after-interceptors running.
			implementation.approveTicket(ticket);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// An abort here comes after the approval has been performed, so the caller sees an
				// exception for an approval that already took effect.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				// Logs under the approveTicket label when the verbosity switch allows, then
				// rethrows the same exception.
				log.error("approveTicket()", e);
			}
			throw e;
		}finally{
			approveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for approveTickets, the batch form of approveTicket; the whole collection
	 * is forwarded in one servant call and the reply is [VoidMarker.VOID, context] unless an
	 * interceptor supplies a value.
	 */
	public List approveTickets(Collection<TicketBO> tickets, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("approveTickets", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The collection is stored as a single parameter, so the list has size 1 whatever the
		// number of tickets: three tickets give [collection], and an empty collection still gives
		// a one-element list.
		diMeParameters.add(tickets);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// Answering here skips approval of every ticket in the batch, since the servant is
				// not called at all.
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		approveTicketsCCStrategy_javautilCollectiontickets.notifyServerSideCallStarted(diMeCallContext);

		try{
			// The same collection reference the interceptors saw is handed to the servant, so
			// changes a before-interceptor made to it are what gets approved.
			implementation.approveTickets(tickets);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// Replacing index 0 does not undo the batch approval; it only changes what the
				// caller receives.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("approveTickets()", e);
			}
			throw e;
		}finally{
			// Finishes on the strategy field for the collection parameter, separate from the
			// single-ticket approve field.
			approveTicketsCCStrategy_javautilCollectiontickets.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for disapproveTicket. The servant call returns nothing, so the reply is
	 * [VoidMarker.VOID, context] unless an interceptor replaces index 0.
	 */
	public List disapproveTicket(TicketBO ticket, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("disapproveTicket", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// Recorded by reference like approveTicket's argument, so interceptors and servant see the
		// same ticket object.
		diMeParameters.add(ticket);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		disapproveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallStarted(diMeCallContext);

		try{
			// The void disapproval is the only servant work; if it throws, no VOID marker or
			// context reaches a reply list.
			implementation.disapproveTicket(ticket);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// An abort here follows a disapproval that already took place, so the servant's
				// effect stands while the caller gets an exception.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("disapproveTicket()", e);
			}
			throw e;
		}finally{
			// The disapprove strategy field is notified on every exit after its start notice.
			disapproveTicketCCStrategy_netlandezaportalkitservicesapprovalTicketBOticket.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for disapproveTickets, the batch counterpart of disapproveTicket,
	 * forwarding the collection in one servant call with a void result.
	 */
	public List disapproveTickets(Collection<TicketBO> tickets, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("disapproveTickets", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// As in approveTickets, the whole collection is one parameter; its size is never visible
		// in the parameter count.
		diMeParameters.add(tickets);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		disapproveTicketsCCStrategy_javautilCollectiontickets.notifyServerSideCallStarted(diMeCallContext);

		try{
			// Passes the collection reference on unchanged; an empty or null collection reaches
			// the servant as given.
			implementation.disapproveTickets(tickets);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// Any value supplied here replaces the VOID marker at index 0.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				// The log label carries the batch name, so it differs from single-ticket
				// disapproval failures.
				log.error("disapproveTickets()", e);
			}
			throw e;
		}finally{
			disapproveTicketsCCStrategy_javautilCollectiontickets.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getLockedTickets without arguments; it shares the method name with the
	 * locale overload and is the one with an empty parameter list.
	 */
	public List getLockedTickets( Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();




		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getLockedTickets", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The parameter list is set even though it is empty, so interceptors get a list of size 0
		// rather than no list.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getLockedTicketsCCStrategy.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Calls the servant overload without arguments; the reply holds its result at index 0.
			__result = implementation.getLockedTickets();

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// After-interceptors may substitute the locked-ticket result like any other value.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getLockedTickets()", e);
			}
			throw e;
		}finally{
			// Notifies the suffix-free strategy field, which belongs only to this overload.
			getLockedTicketsCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for getLockedTickets filtered by locale; interceptors can tell it from the
	 * overload without arguments by its parameter list of size 1.
	 */
	public List getLockedTickets(String locale, Map<?,?> __transportableCallContext) throws ApprovalServiceException{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("getLockedTickets", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		diMeParameters.add(locale);
		// locale is the single recorded parameter, stored as received.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
   					throw (ApprovalServiceException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		getLockedTicketsCCStrategy_javalangStringlocale.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// Forwards the locale to the one-argument servant overload without checking it.
			__result = implementation.getLockedTickets(locale);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           if (diMeInterceptorResponse.getException() instanceof ApprovalServiceException)
		   						throw (ApprovalServiceException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				// A replacement value from an interceptor becomes index 0, exactly as for the
				// other overload.
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(ApprovalServiceException e){
			if (Verbosity.logServerSideExceptions()){
				log.error("getLockedTickets()", e);
			}
			throw e;
		}finally{
			// Uses the locale overload's own strategy field.
			getLockedTicketsCCStrategy_javalangStringlocale.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for deleteUserData. It declares no checked exception and has no catch
	 * clause, so servant failures reach the caller only as unchecked exceptions and are not logged
	 * by this method.
	 */
	public List deleteUserData(AccountId accountId, Map<?,?> __transportableCallContext){
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("deleteUserData", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The accountId object is recorded as the single parameter, by reference.
		diMeParameters.add(accountId);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				// With no checked exception to rethrow, an interceptor's exception is passed on
				// only if it is a RuntimeException; anything else, and a null exception, is
				// wrapped in a RuntimeException.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		deleteUserDataCCStrategy_accountId.notifyServerSideCallStarted(diMeCallContext);

		try{
			// The servant removes the account's data through the proxy; the reply then carries the
			// VOID marker.
			implementation.deleteUserData(accountId);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(VoidMarker.VOID);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// The same two-way abort handling applies after the servant ran, so the deletion
				// already took effect when such an exception is thrown.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}finally{
			// With no catch clause, this finally is the only handler, keeping the strategy notice
			// paired even for unchecked servant failures.
			deleteUserDataCCStrategy_accountId.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for describeData without arguments. Like deleteUserData it declares no
	 * checked exception and has no catch, so failures are neither converted nor logged here.
	 */
	public List describeData( Map<?,?> __transportableCallContext){
		lastAccess = System.currentTimeMillis();




		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("describeData", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// An empty parameter list is still set on the context, so interceptors see size 0.
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		describeDataCCStrategy.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// The servant's description becomes index 0 of the reply unless an after-interceptor
			// replaces it.
			__result = implementation.describeData();

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				// Only runtime exceptions are passed on unchanged; other interceptor exceptions,
				// or none, are wrapped.
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}finally{
			// Finishes on the describe strategy field whether the servant returned or threw.
			describeDataCCStrategy.notifyServerSideCallFinished(diMeCallContext);
		}
	}

	/**
	 * Server-side entry for performIntegrityCheck. Because it declares Exception, it can pass on
	 * any interceptor or servant exception unchanged, and its catch logs every failure after the
	 * start notice.
	 */
	public List performIntegrityCheck(IntegrityCheckHelper integrityCheckHelper, Map<?,?> __transportableCallContext) throws Exception{
		lastAccess = System.currentTimeMillis();





		/* --------------------- Interception Support & fillup call context ------------------------------------------- */
		ServerSideCallContext diMeCallContext = new ServerSideCallContext("performIntegrityCheck", (Map<String,Object>)__transportableCallContext);
		diMeCallContext.setServiceId(ApprovalServiceConstants.getServiceId());
		ArrayList<Object> diMeParameters = new ArrayList<>();
		// The helper object is recorded as the only parameter and later handed to the servant by
		// the same reference.
		diMeParameters.add(integrityCheckHelper);
		diMeCallContext.setParameters(diMeParameters);

		InterceptionContext diMeInterceptionContext = new InterceptionContext();
		List<ServerSideRequestInterceptor> diMeInterceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
		ArrayList diMe__return = new ArrayList();

		diMeInterceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
		for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
			InterceptorResponse diMeInterceptorResponse = interceptor.beforeServantCall(diMeCallContext, diMeInterceptionContext);
			switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
					throw (RuntimeException)diMeInterceptorResponse.getException();
                   // Since the method declares Exception, any non-null interceptor exception is
                   // rethrown as is here; only a null exception reaches the wrapping line below.
                   if (diMeInterceptorResponse.getException() instanceof Exception)
   					throw diMeInterceptorResponse.getException();
                   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.add(diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  diMe__return.add(diMeCallContext.getTransportableCallContext());
							  return diMe__return;
				default: break;}
		}
		/* ----------------------------- DiMe Interception Support end ------------------------------------------------ */

		// Sens sync call...

		performIntegrityCheckCCStrategy_integrityCheckHelper.notifyServerSideCallStarted(diMeCallContext);

		try{
			Object __result;
			// The helper is passed to the servant after the start notice, inside the try, so its
			// failures are logged and still end with the finished notice.
			__result = implementation.performIntegrityCheck(integrityCheckHelper);

			/* --------------------- Interception Support -------------------------------------------------- */
			diMe__return.add(__result);
			diMeInterceptionContext.setReturnValue(__result);
			diMe__return.add(diMeCallContext.getTransportableCallContext());

			diMeInterceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
			for (ServerSideRequestInterceptor interceptor : diMeInterceptors){
				InterceptorResponse diMeInterceptorResponse = interceptor.afterServantCall(diMeCallContext, diMeInterceptionContext);
				switch(diMeInterceptorResponse.getCommand()){
				case ABORT:if (diMeInterceptorResponse.getException() instanceof RuntimeException)
							   throw (RuntimeException)diMeInterceptorResponse.getException();
                           // After the servant ran, a non-null exception is again rethrown
                           // unchanged; runtime ones and checked ones both land in the catch
                           // below.
                           if (diMeInterceptorResponse.getException() instanceof Exception)
		   						throw diMeInterceptorResponse.getException();
        				   throw new RuntimeException("Interceptor exception" , diMeInterceptorResponse.getException());
				case RETURN : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				case OVERWRITE_RETURN_AND_CONTINUE : diMe__return.set(0, diMeInterceptorResponse.getReturnValue());
							  diMeInterceptionContext.setReturnValue(diMeInterceptorResponse.getReturnValue());
							  break;
				default: break;
				}
			}

			return diMe__return;

			/* ---------------------- Interception Support end ---------------------------------------------- */

		}catch(Exception e){
			// This catch takes every exception from the try, runtime ones and after-phase aborts
			// included, so with logging enabled each failure is logged once and then rethrown
			// unchanged.
			if (Verbosity.logServerSideExceptions()){
				log.error("performIntegrityCheck()", e);
			}
			throw e;
		}finally{
			// Finished notice for the integrity-check strategy field on every exit after its
			// start.
			performIntegrityCheckCCStrategy_integrityCheckHelper.notifyServerSideCallFinished(diMeCallContext);
		}
	}


	/**
	 * Set once in the constructor, before the proxy was created, and not changed afterwards.
	 */
	public long getCreationTimestamp(){
		return created;
	}

	/**
	 * Zero until the first entry call, then the time at which the most recent call began, stamped
	 * before any interceptor ran.
	 */
	public long getLastAccessTimestamp(){
		return lastAccess;
	}


}
