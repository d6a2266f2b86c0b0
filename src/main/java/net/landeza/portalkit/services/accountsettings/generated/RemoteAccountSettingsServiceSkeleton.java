/*
 * Receives each remote account-settings call on the server side, runs it past the registered
 * request interceptors and the service's monitoring proxy, and returns a two-element list holding
 * the result and the call context. Every remote method follows the same sequence: it stamps the
 * access time, builds a call context with the method name and positional parameters, runs the
 * before-phase interceptors, notifies that method's concurrency strategy, calls the wrapped
 * servant, then runs the after-phase interceptors, which may replace the result. A before-phase
 * interceptor can end the call early with a value or an exception, and then the servant and the
 * strategy notifications are skipped. Shared instance state is the proxied implementation, the
 * per-method strategy fields and the creation and last-access timestamps. The constructor builds
 * the proxy that every remote method calls, so it must finish before any call is served.
 */
package net.landeza.portalkit.services.accountsettings.generated;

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
import net.landeza.portalkit.services.accountsettings.AccountSettingsService;
import net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException;
import net.landeza.portalkit.services.accountsettings.DataspaceType;
import net.landeza.portalkit.services.common.AccountId;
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
 * DistributeMe generated skeleton.
 *
 */
public class RemoteAccountSettingsServiceSkeleton implements RemoteAccountSettingsService {


    /**
     * Static, so every instance shares it. It is used only in the catch blocks, and only when the
     * verbosity setting asks for server-side exceptions to be logged.
     */
    private static Logger log = LoggerFactory.getLogger(RemoteAccountSettingsServiceSkeleton.class);

    /**
     * Calls always go through this DalriNor proxy and never straight to the constructor argument,
     * so every call is recorded as a stats producer.
     */
    private AccountSettingsService implementation;
    /**
     * Epoch milliseconds of the latest incoming call. It stays 0 until the first call arrives.
     */
    private long lastAccess;
    /**
     * Epoch milliseconds at which this skeleton was constructed.
     */
    private long created;

    //concurrency control strategies for service.
    private ConcurrencyControlStrategy clazzWideCCStrategy = Defaults.getDefaultConcurrencyControlStrategy();

    /**
     * Each method has its own strategy field but all start as the same class-wide default
     * instance. One method's strategy can be replaced without touching the others.
     */
    private ConcurrencyControlStrategy getDataspaceCCStrategy = clazzWideCCStrategy;
    /**
     * Guards getAllDataspaces. This field copied the class-wide reference when it was initialized,
     * so assigning a new object to clazzWideCCStrategy later would not change it.
     */
    private ConcurrencyControlStrategy getAllDataspacesCCStrategy = clazzWideCCStrategy;
    /**
     * Guards saveDataspace. Only that method's started and finished notifications go to this
     * object.
     */
    private ConcurrencyControlStrategy saveDataspaceCCStrategy = clazzWideCCStrategy;
    private ConcurrencyControlStrategy deleteDataspaceTypeCCStrategy = clazzWideCCStrategy;
    /**
     * The two deleteDataspace overloads need separate fields because they share a name. This one
     * serves the int id variant, deleteDataspaceTypeCCStrategy serves the DataspaceType variant.
     */
    private ConcurrencyControlStrategy deleteDataspaceIdCCStrategy = clazzWideCCStrategy;
    /**
     * Guards deleteDataspaces, the plural method, which is separate from both deleteDataspace
     * fields above.
     */
    private ConcurrencyControlStrategy deleteDataspacesCCStrategy = clazzWideCCStrategy;
    /**
     * Guards deleteData. Its finished notification runs from a try/finally that has no catch
     * block.
     */
    private ConcurrencyControlStrategy deleteDataCCStrategy = clazzWideCCStrategy;

    /**
     * Delegates with a null implementation, so no servant object is supplied on this path.
     */
    public RemoteAccountSettingsServiceSkeleton(){
        // The null becomes the proxy's wrapped target below. How calls behave then depends on the
        // proxy, not on this class.
        this(null);
    }
    
    /**
     * Wraps the implementation in a monitoring proxy and attaches SLF4J stats loggers. Every
     * skeleton constructed repeats the logger setup.
     */
    public RemoteAccountSettingsServiceSkeleton(AccountSettingsService anImplementation){
    	// Taken first, before the proxy and the loggers are built, so the creation time does not
    	// include that setup work.
    	created = System.currentTimeMillis();
        // The proxy implements AccountSettingsService, Service and DeletionService, so the cast on
        // the next line holds. Its stats are filed under "AccountSettingsService", category
        // "service", subsystem "default".
        DalrinorInvokationProxy proxy = new DalrinorInvokationProxy(anImplementation, new ServiceStatsCallHandler(), new ServiceStatsFactory(), "AccountSettingsService", "service", "default", new Class[]{AccountSettingsService.class, Service.class, DeletionService.class});
        // The field is assigned only here, and the no-argument constructor also reaches this
        // assignment. Every remote method below calls the servant through this reference.
        implementation = (AccountSettingsService)proxy.createProxy();
        // Attaches the stats loggers to the producer that the proxy fills, so the per-method
        // figures it gathers are written out through SLF4J.
        LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(proxy.getProducer());
        // A new registry API object is made for each construction and is used only for the lookup
        // by subsystem below.
        IProducerRegistryAPI api = new ProducerRegistryAPIFactory().createProducerRegistryAPI(); 
        // Producers of the "builtin" subsystem get loggers too, not just this service's own
        // producer.
        List<IStatsProducer> stats = api.getAllProducersBySubsystem("builtin");
        // If the returned list is empty the loop body never runs and construction still completes.
        for (IStatsProducer producer:stats)
        	LoggerUtil.createSLF4JDefaultAndIntervalStatsLogger(producer);
    }

    /**
     * Remote form of getDataspace. The returned list holds the servant's result at index 0 and the
     * transportable call context at index 1.
     */
    @Override
    public List getDataspace(AccountId accountId, DataspaceType domain, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        // Set before any interceptor runs, so a call that an interceptor aborts still counts as an
        // access.
        lastAccess = System.currentTimeMillis();
        // The cast is unchecked. The incoming map is treated as String to String, and a mismatched
        // entry fails only when that entry is read. The method name given here is what
        // interceptors and the strategy see.
        ServerSideCallContext callContext = new ServerSideCallContext("getDataspace", (Map<String,String>)transportableCallContext);
        // Every remote method in this class sets the same service id, so an interceptor shared by
        // several services can tell which one a call belongs to.
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        // Parameters are listed in signature order, so interceptors can read them by position.
        ArrayList<Object> parameters = new ArrayList<Object>();
        parameters.add(accountId);parameters.add(domain);
        // Set before the before phase starts, so the first interceptor can already read the
        // arguments. The servant is later called with the method's own arguments, not with this
        // list, so changing the list does not change what the servant receives.
        callContext.setParameters(parameters);
        // A new context is made for each call. It carries the current phase and the latest return
        // value from one interceptor to the next.
        InterceptionContext interceptionContext = new InterceptionContext();
        // The registry is read once per call, and the same interceptor list serves both phases.
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        // Kept as a raw list because it holds the result object and the context map together. Each
        // path that returns normally leaves exactly two elements in it.
        ArrayList internalResult = new ArrayList();
        // The phase is set before the loop, so every beforeServantCall sees BEFORE_SERVANT_CALL.
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            // Interceptors run in the order the registry lists them. With an empty list the loop
            // does nothing and the call goes straight to the strategy notification.
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            // A command that has no case here leaves the switch without any effect, and the loop
            // moves on to the next interceptor.
            switch (interceptorResponse.getCommand()) {
                // ABORT ends the call before the servant runs. Runtime exceptions and the declared
                // checked exception are rethrown unchanged.
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    // If an ABORT response carries no exception at all, both instanceof tests are
                    // false and a RuntimeException with a null cause is thrown.
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    // Any other checked exception cannot pass through this signature, so it
                    // travels as the cause of a RuntimeException.
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                // Ends the call with the interceptor's value, so the servant, both strategy
                // notifications and the remaining interceptors are skipped. Example: with three
                // interceptors where the second answers RETURN with value v, the third is never
                // asked and the caller gets [v, context].
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
                // In this phase it acts exactly like RETURN. It returns at once and the servant is
                // not called.
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // Notified only after every before-phase interceptor has passed. A before-phase abort
        // therefore leaves the strategy untouched and never reaches the finally block below.
        getDataspaceCCStrategy.notifyServerSideCallStarted(callContext);
        // Exceptions from the servant and from after-phase interceptors both leave through this
        // block, which keeps the strategy notifications balanced.
        try{
            // Goes through the proxy, so the call is measured even when it throws.
            Object rpcResult =  implementation.getDataspace(accountId, domain);
            // The list is still empty here, so the servant's result lands at index 0.
            internalResult.add(rpcResult);
            // After-phase interceptors see the servant's result as the current return value.
            interceptionContext.setReturnValue(rpcResult);        
            // Read after the servant call, so the reply carries the context as it stands at this
            // point.
            internalResult.add(callContext.getTransportableCallContext());
            // From here an interceptor may replace the value at index 0. Index 1 is never changed.
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            // Uses the same interceptor list and order as the before phase. Every interceptor runs
            // unless one of them aborts.
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                // Each interceptor sees the return value left by the one before it, starting from
                // the servant's result.
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    // This throw is inside the try, so an AccountSettingsServiceException from an
                    // after-phase interceptor is caught and logged below just like one from the
                    // servant, and the finished notification still runs. The result list already
                    // built is dropped.
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    // Unlike the before phase, RETURN here does not stop the loop. It replaces
                    // index 0 and the remaining interceptors still run.
                    case RETURN:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    // Same effect as RETURN in this phase. Example: if the first interceptor
                    // overwrites with a and the second returns b, the caller gets [b, context].
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            // Reached only when no after-phase interceptor aborted. Index 0 holds the last value
            // that was set.
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            // Logging depends on the global verbosity setting. The exception is rethrown either
            // way, and runtime exceptions pass by without being logged here.
            if (Verbosity.logServerSideExceptions())
                log.error("getDataspace()",e);
            // The same exception object is rethrown, so the caller receives it unwrapped.
            throw e;
        }finally{
            // Runs on success, on every exception and on an after-phase abort, so each started
            // notification gets its finished one.
            getDataspaceCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of getAllDataspaces, with the same steps and result layout as getDataspace. The
     * only parameter passed to interceptors is the account id.
     */
    @Override
    public List getAllDataspaces(AccountId accountId, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        lastAccess = System.currentTimeMillis();
        // Interceptors and the strategy see the name getAllDataspaces for this call.
        ServerSideCallContext callContext = new ServerSideCallContext("getAllDataspaces", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // A single-element list, so position 0 is the account id and nothing else.
        parameters.add(accountId);
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        // Read from the registry on each call rather than kept in a field.
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                // Early return, so the servant's getAllDataspaces is not called and nothing passes
                // through the proxy for this call.
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
                // Returns at once here, just like RETURN, with the interceptor's value at index 0.
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // Reached only if every before-phase interceptor let the call go on.
        getAllDataspacesCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // The proxy forwards the call to the servant. A runtime exception from it skips the
            // catch below and still passes through finally.
            Object rpcResult =  implementation.getAllDataspaces(accountId);
            internalResult.add(rpcResult);
            interceptionContext.setReturnValue(rpcResult);        
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    // Index 0 is overwritten, and index 1 keeps the context that was read before
                    // the after phase began.
                    case RETURN:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            // Normally [servant result, context], unless an after-phase interceptor replaced index
            // 0.
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            // Logged with the method name as the message, then rethrown in every case.
            if (Verbosity.logServerSideExceptions())
                log.error("getAllDataspaces()",e);
            throw e;
        }finally{
            getAllDataspacesCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of saveDataspace. The servant returns nothing, so index 0 of the result holds a
     * void marker.
     */
    @Override
    public List saveDataspace(net.landeza.portalkit.services.accountsettings.Dataspace dataspace, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        lastAccess = System.currentTimeMillis();
        ServerSideCallContext callContext = new ServerSideCallContext("saveDataspace", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // The dataspace is the sole parameter. Interceptors get the same object reference that the
        // servant is given.
        parameters.add(dataspace);
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                // An early RETURN puts the interceptor's value at index 0 instead of the void
                // marker, so the caller can receive a value for a method that otherwise yields
                // none.
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // Same per-method strategy pattern. A before-phase abort skips both the started and the
        // finished notification.
        saveDataspaceCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // There is no result to keep. Reaching the next statement means the save returned
            // without throwing.
            implementation.saveDataspace(dataspace);
            // The placeholder keeps the result at index 0 and the context at index 1, matching the
            // value-returning methods. The interception context gets no return value before the
            // after phase.
            internalResult.add(VoidMarker.VOID);
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    case RETURN:
                        // An after-phase interceptor can replace the void marker here with any
                        // value, including null.
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            // Normally [VOID, context], unless an after-phase interceptor replaced index 0.
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            if (Verbosity.logServerSideExceptions())
                log.error("saveDataspace()",e);
            // Rethrown unchanged after the optional logging, and the finally block still notifies
            // the strategy.
            throw e;
        }finally{
            saveDataspaceCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of deleteDataspace by DataspaceType. It has the same steps and result layout as
     * getDataspace.
     */
    @Override
    public List deleteDataspace(AccountId accountId, DataspaceType dataspaceType, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        lastAccess = System.currentTimeMillis();
        // Both deleteDataspace overloads report the same method name. Interceptors can tell them
        // apart only by the second parameter's type.
        ServerSideCallContext callContext = new ServerSideCallContext("deleteDataspace", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // Position 1 holds a DataspaceType here, and the other overload puts an Integer at the
        // same position.
        parameters.add(accountId);parameters.add(dataspaceType);
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
                // Returns at once in this phase, as in the other methods.
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // Uses the Type strategy field, so this overload can be throttled apart from the id
        // variant.
        deleteDataspaceTypeCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // The DataspaceType overload of the servant is chosen at compile time because
            // dataspaceType is declared with that type.
            Object rpcResult =  implementation.deleteDataspace(accountId, dataspaceType);
            internalResult.add(rpcResult);
            interceptionContext.setReturnValue(rpcResult);        
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    case RETURN:
                        // Replaces the servant's delete result at index 0, and the later
                        // interceptors see the new value.
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            if (Verbosity.logServerSideExceptions())
                log.error("deleteDataspace()",e);
            // Logged with the message deleteDataspace(), which is the same for both overloads.
            throw e;
        }finally{
            // Must use the same field as the started notification above. Mixing the Type and Id
            // fields would leave one strategy with a start that is never finished.
            deleteDataspaceTypeCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of deleteDataspace by numeric dataspace id.
     */
    @Override
    public List deleteDataspace(AccountId accountId, int dataspaceId, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        lastAccess = System.currentTimeMillis();
        // The method name is the same as the other overload's, so only the parameter types set the
        // two calls apart.
        ServerSideCallContext callContext = new ServerSideCallContext("deleteDataspace", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // The int is boxed so it can be stored in the parameter list. Interceptors see an Integer
        // here, where the other overload passes a DataspaceType.
        parameters.add(accountId);parameters.add(Integer.valueOf(dataspaceId));
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                // Early return with the interceptor's value, so no delete takes place on the
                // servant.
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // Uses the Id strategy field, kept separate from the DataspaceType overload.
        deleteDataspaceIdCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // The primitive int is passed, which selects the int overload. The boxed copy in the
            // parameter list exists only for interceptors.
            Object rpcResult =  implementation.deleteDataspace(accountId, dataspaceId);
            internalResult.add(rpcResult);
            interceptionContext.setReturnValue(rpcResult);        
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    case RETURN:
                        // Overwrites the delete result and lets the remaining interceptors run.
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            // Normally [servant result, context], unless an after-phase interceptor replaced index
            // 0.
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            if (Verbosity.logServerSideExceptions())
                log.error("deleteDataspace()",e);
            // Logged with the same message as the DataspaceType overload, so the log alone does
            // not tell the two apart.
            throw e;
        }finally{
            // Matches the Id field used for the started notification above.
            deleteDataspaceIdCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of deleteDataspaces. The account id is its only parameter, and it has the same
     * steps and result layout as getDataspace.
     */
    @Override
    public List deleteDataspaces(AccountId accountId, Map<?,?> transportableCallContext ) throws net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException{
        
        lastAccess = System.currentTimeMillis();
        // The plural name keeps this method apart from deleteDataspace for interceptors and for
        // the strategy.
        ServerSideCallContext callContext = new ServerSideCallContext("deleteDataspaces", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // The account id is the only parameter, at position 0.
        parameters.add(accountId);
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                        throw (AccountSettingsServiceException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    // Returns before the servant is called, so no dataspaces are deleted on this
                    // path.
                    return internalResult;
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    return internalResult;
            }
        }
        // The started and finished notifications are paired by the try/finally that follows.
        deleteDataspacesCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // Called with only the account id, and its result goes to index 0 of the list.
            Object rpcResult =  implementation.deleteDataspaces(accountId);
            internalResult.add(rpcResult);
            interceptionContext.setReturnValue(rpcResult);        
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        if (interceptorResponse.getException() instanceof  AccountSettingsServiceException)
                            throw (AccountSettingsServiceException)interceptorResponse.getException();
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    case RETURN:
                        // Index 0 is replaced, while the context at index 1 stays as it was read
                        // after the servant call.
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            return internalResult;
        }catch(net.landeza.portalkit.services.accountsettings.AccountSettingsServiceException e){
            // Only the checked service exception is logged here. Runtime exceptions pass through
            // unlogged.
            if (Verbosity.logServerSideExceptions())
                log.error("deleteDataspaces()",e);
            throw e;
        }finally{
            // Paired with the started notification above, on every path that got past the before
            // phase.
            deleteDataspacesCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    
    /**
     * Remote form of deleteData. It declares no checked exception, so it has no catch-and-log
     * block.
     */
    @Override
    public List deleteData(AccountId accountId, Map<?,?> transportableCallContext ){
        
        lastAccess = System.currentTimeMillis();
        // Interceptors and the strategy see the name deleteData for this call.
        ServerSideCallContext callContext = new ServerSideCallContext("deleteData", (Map<String,String>)transportableCallContext);
        callContext.setServiceId(AccountSettingsServiceConstants.getServiceId());
        ArrayList<Object> parameters = new ArrayList<Object>();
        // A single parameter, the account id, at position 0.
        parameters.add(accountId);
        callContext.setParameters(parameters);
        InterceptionContext interceptionContext = new InterceptionContext();
        List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
        ArrayList internalResult = new ArrayList();
        interceptionContext.setCurrentPhase(InterceptionPhase.BEFORE_SERVANT_CALL);
        for (ServerSideRequestInterceptor interceptor : interceptors) {
            InterceptorResponse interceptorResponse = interceptor.beforeServantCall(callContext, interceptionContext);
            switch (interceptorResponse.getCommand()) {
                case ABORT:
                    // Only runtime exceptions pass through unchanged here. Every checked exception
                    // from an interceptor, including AccountSettingsServiceException, is wrapped.
                    if (interceptorResponse.getException() instanceof RuntimeException)
                        throw (RuntimeException)interceptorResponse.getException();
                    throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                case RETURN:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    // Early return with the interceptor's value, so the servant's deleteData is
                    // not called.
                    return internalResult;
                case OVERWRITE_RETURN_AND_CONTINUE:
                    internalResult.add(interceptorResponse.getReturnValue());
                    interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                    internalResult.add(callContext.getTransportableCallContext());
                    // Returns at once in this phase as well.
                    return internalResult;
            }
        }
        // No catch block follows, so this skeleton never logs exceptions from this method. They
        // propagate exactly as thrown.
        deleteDataCCStrategy.notifyServerSideCallStarted(callContext);
        try{
            // The servant declares no checked exception, so anything it throws is unchecked and
            // propagates once the finally block has run.
            implementation.deleteData(accountId);
            // The servant returns nothing, so a void marker fills index 0 to keep the two-slot
            // result layout.
            internalResult.add(VoidMarker.VOID);
            internalResult.add(callContext.getTransportableCallContext());
            interceptionContext.setCurrentPhase(InterceptionPhase.AFTER_SERVANT_CALL);
            for (ServerSideRequestInterceptor interceptor : interceptors) {
                InterceptorResponse interceptorResponse = interceptor.afterServantCall(callContext, interceptionContext);
                switch (interceptorResponse.getCommand()) {
                    case ABORT:
                        if (interceptorResponse.getException() instanceof RuntimeException)
                            throw (RuntimeException)interceptorResponse.getException();
                        // The same wrapping rule applies after the servant call.
                        throw new RuntimeException("Interceptor exception", interceptorResponse.getException());
                    case RETURN:
                        // Can replace the void marker with a real value, which the caller then
                        // receives at index 0.
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                    case OVERWRITE_RETURN_AND_CONTINUE:
                        internalResult.set(0, interceptorResponse.getReturnValue());
                        interceptionContext.setReturnValue(interceptorResponse.getReturnValue());
                        break;
                }
            }
            // Normally [VOID, context], unless an after-phase interceptor replaced index 0.
            return internalResult;
        }finally{
            // Runs on success, on a servant exception and on an after-phase abort alike.
            deleteDataCCStrategy.notifyServerSideCallFinished(callContext);
        }
    }
    


	/**
	 * Epoch milliseconds fixed at construction.
	 */
	public long getCreationTimestamp() {
		// This class has no setter for the value, so it stays fixed after construction.
		return created;
	}

	/**
	 * Epoch milliseconds of the most recent call, or 0 if none has arrived yet.
	 */
	public long getLastAccessTimestamp() {
		// Each of the seven remote methods overwrites it at its start, whether the call later
		// succeeds, returns early or fails. Example: a skeleton built at 1000 that gets a call at
		// 1500 reports 1000 as its creation time and 1500 as its last access.
		return lastAccess;
	}

}
