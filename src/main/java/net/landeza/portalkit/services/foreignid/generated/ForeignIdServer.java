/*
 * Starts a process that serves ForeignIdService over RMI. main runs fixed steps in order: set up
 * logging, register the lifecycle, event bridge and transporter support servers, build the local
 * implementation and bind its exported skeleton in a local registry, bind a descriptor in the
 * central registry, and finally tell configured lifecycle listeners that start-up is done. The
 * static serviceId set during local registration is reused by createDescriptor, so startService
 * must run after createServiceAndRegisterLocally. Start-up failures end the process with distinct
 * exit codes from -1 to -4.
 */
package net.landeza.portalkit.services.foreignid.generated;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import net.landeza.anoprise.metafactory.Extension;
import net.landeza.anoprise.metafactory.FactoryNotFoundException;
import net.landeza.anoprise.metafactory.MetaFactory;
import net.landeza.anoprise.metafactory.ServiceFactory;
import net.landeza.portalkit.services.foreignid.ForeignIdService;
import net.landeza.util.IdCodeGenerator;
import net.landeza.util.PidTools;

import org.distributeme.agents.transporter.generated.TransporterServer;
import org.distributeme.core.RMIRegistryUtil;
import org.distributeme.core.RegistryUtil;
import org.distributeme.core.ServerShutdownHook;
import org.distributeme.core.ServiceDescriptor;
import org.distributeme.core.Verbosity;
import org.distributeme.core.conventions.SystemProperties;
import org.distributeme.core.lifecycle.LifecycleComponentImpl;
import org.distributeme.core.listener.ListenerRegistry;
import org.distributeme.core.listener.ServerLifecycleListener;
import org.distributeme.core.listener.ServerLifecycleListenerShutdownHook;
import org.distributeme.core.routing.RegistrationNameProvider;
import org.distributeme.core.routing.RoutingAware;
import org.distributeme.core.util.LocalServiceDescriptorStore;
import org.distributeme.support.eventservice.generated.EventServiceRMIBridgeServer;
import org.distributeme.support.lifecycle.generated.LifecycleSupportServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class ForeignIdServer{
/**
 * Set only by init; the methods that log depend on init having run first.
 */
private static Logger log;

	private static Marker FATAL = MarkerFactory.getMarker("FATAL");
	/**
	 * Set when the class is loaded; startService prints the elapsed time since then as the
	 * start-up duration, e.g. loaded at 1000 ms and ready at 1850 ms gives 850 ms.
	 */
	private static long serverStartTime = System.currentTimeMillis();

	public static void main(String a[]) throws Exception {
		if (System.getSecurityManager()==null)
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {}
			});  
                
		/**
		 * Does init work and exits the process if any step fails.
		 */
		try {
			init();

            PidTools.logPid();
            // just try to setup the verbosity of the logging
    		Verbosity.logServerSideExceptions();

			// The support servers register first; a failure in any step skips the steps after it
			// and reaches the catch below.
			createSupportServicesAndRegisterLocally();
			createServiceAndRegisterLocally();
			startService();
			// Listeners hear afterStart only after the central bind has succeeded or been skipped.
			notifyListenersAboutStart();
		}catch(Throwable e){
			// Any Throwable, including the AssertionError raised for a missing implementation,
			// ends the process with exit code -4.
			log.error(FATAL, "Unhandled exception caught", e);
			System.err.println(e.getMessage());
			System.exit(-4);
		}
	}

	/**
	 * Holds the listeners that afterStart was sent to; startService passes this same list object
	 * to its shutdown hook before notifyListenersAboutStart fills it.
	 */
	private static final java.util.List<ServerLifecycleListener> serverListeners = new ArrayList<ServerLifecycleListener>(0);

	private static void notifyListenersAboutStart() {
		java.util.List<ServerLifecycleListener> configuredListeners = ListenerRegistry.getInstance().getServerLifecycleListeners(); 
		// An absent or empty configuration leaves serverListeners empty and calls no listener.
		if (configuredListeners==null || configuredListeners.size()==0)
			return;
		
		serverListeners.addAll(configuredListeners);
		for (ServerLifecycleListener listener : configuredListeners) {
			try{
				// A listener that throws is logged and the loop goes on, so one failing listener
				// does not stop the others.
				listener.afterStart();
			}catch(Exception e){
				log.error(new StringBuilder("Couldn't call afterStart on ").append(" listener ").append(listener).toString(),e);
			}
		}
	}
	public static void init()throws Exception{
		log = LoggerFactory.getLogger(ForeignIdServer.class);
		
    }
    
    
    /**
     * The reference to the service skeleton.
     */
     private static RemoteForeignIdService skeleton = null;
	/**
	 * The reference to the rmi servant.
	 */
	 private static RemoteForeignIdService rmiServant = null;
    
    /**
     * The service id of this service.
     */
    private static String serviceId = null;
    
    
    

	public static void createServiceAndRegisterLocally() throws Exception{
		// Delegates with -1 as the custom registry port.
		createServiceAndRegisterLocally(-1);
	}

	@SuppressWarnings({ "deprecation"})
	public static void createServiceAndRegisterLocally(int customRegistryPort) throws Exception{

		try{
			// Lookup order: the factory class is tried first. Only if it is absent is the impl
			// class created through its no-arg constructor and wrapped in an on-the-fly factory.
			// If both are absent, this only logs, and MetaFactory.get below raises the failure.
			Class<ServiceFactory<ForeignIdService>> factoryClazz = (Class<ServiceFactory<ForeignIdService>>) Class.forName("net.landeza.portalkit.services.foreignid.ForeignIdServiceFactory");
			MetaFactory.addFactoryClass(ForeignIdService.class, Extension.LOCAL, factoryClazz);
		}catch(ClassNotFoundException factoryNotFound){
			try{
				Class<? extends ForeignIdService> implClazz = (Class<? extends ForeignIdService>) Class.forName("net.landeza.portalkit.services.foreignid.ForeignIdServiceImpl");
				MetaFactory.createOnTheFlyFactory(ForeignIdService.class, Extension.LOCAL, implClazz.newInstance());
			}catch(ClassNotFoundException notFound){
				log.info(new StringBuilder( ).append("Giving up trying to find an impl instance, tried ").append("net.landeza.portalkit.services.foreignid.ForeignIdServiceFactory").append(" and ").append("net.landeza.portalkit.services.foreignid.ForeignIdServiceImpl").append(", expect start to fail since init code were empty too and no factory has been supplied explicitely").toString());
			}
		}
    	
    	ForeignIdService impl = null;
    	try{
    		// A FactoryNotFoundException becomes an AssertionError, which main's Throwable catch
    		// turns into exit code -4.
    		impl = MetaFactory.get(ForeignIdService.class, Extension.LOCAL);
    	}catch(FactoryNotFoundException e){
    		throw new AssertionError(new StringBuilder( ).append("Un- or mis-configured, can't instantiate service instance for ").append("net.landeza.portalkit.services.foreignid.ForeignIdService").append(" tried ").append("initcode").append(", ").append("submitted factory").append(", ").append("autoguessed factory (net.landeza.portalkit.services.foreignid.ForeignIdServiceFactory)").append(" and ").append("impl class (net.landeza.portalkit.services.foreignid.ForeignIdServiceImpl)").toString());
        }
        		
		//Create skeleton and checkIn into registry.
		skeleton = new RemoteForeignIdServiceSkeleton(impl);
		// Exports the skeleton on the port from SERVICE_BINDING_PORT; the returned stub, not the
		// skeleton, is what gets bound in the registry.
		rmiServant = (RemoteForeignIdService) UnicastRemoteObject.exportObject(skeleton, SystemProperties.SERVICE_BINDING_PORT.getAsInt());
        
		serviceId = ForeignIdServiceConstants.getServiceId();
		// Keeps the unrenamed id so that a RoutingAware implementation learns both the defined
		// name and the registered name.
		String definedServiceId = serviceId;
		String regNameProviderClass = System.getProperty("dimeRegistrationNameProvider");
		if (regNameProviderClass!=null){
			// The class named by dimeRegistrationNameProvider is created through its no-arg
			// constructor and may replace serviceId. The replaced id then names the local binding,
			// the lifecycle registration and the central descriptor.
			RegistrationNameProvider suppliedNameProvider = (RegistrationNameProvider) Class.forName(regNameProviderClass).newInstance();
			serviceId = suppliedNameProvider.getRegistrationName(serviceId);
		}
		
		Registry registry = null;
		log.info("Getting local registry");
		try{
			// If no registry can be obtained, the process exits with -1.
			registry = RMIRegistryUtil.findOrCreateRegistry(customRegistryPort);
		}catch(RemoteException e){
			log.error(FATAL, "Couldn't obtain free port for a local rmi registry", e);
			System.err.println("Couldn't obtain a free port for local rmi registry");
			System.exit(-1);
		}
		
		log.info(new StringBuilder( ).append("Registering ").append(serviceId).append(" locally.").toString());
		try {
			// rebind replaces any earlier binding under the same name instead of failing on a
			// duplicate; other errors exit with -2.
			registry.rebind(serviceId, rmiServant);
		} catch (Exception e) {
			log.error(FATAL, "Couldn't rebind myself at the local registry", e);
			System.err.println("Couldn't rebind myself at the local registry");
			e.printStackTrace();
			System.exit(-2);
		}

		if (impl instanceof RoutingAware){
			((RoutingAware)impl).notifyServiceId(definedServiceId, serviceId, null , null);
		}

		// Registers the skeleton itself, not the exported stub, under the possibly renamed id.
		LifecycleComponentImpl.INSTANCE.registerPublicService(serviceId, skeleton);

	}

	public static ServiceDescriptor createDescriptor(String instanceId) throws Exception{
		// Relies on serviceId having been set by createServiceAndRegisterLocally and on the port
		// of the registry found there.
		return RegistryUtil.createLocalServiceDescription(ServiceDescriptor.Protocol.RMI, serviceId, instanceId, RMIRegistryUtil.getRmiRegistryPort());
	}


	public static void startService() throws Exception{
		// A new 10-character instance id is generated on each start and goes into the descriptor.
		String instanceId = IdCodeGenerator.generateCode(10);
		// Central binding runs unless SKIP_CENTRAL_REGISTRY is true; when it is skipped, only a
		// message is printed.
		boolean registerCentrally = !SystemProperties.SKIP_CENTRAL_REGISTRY.getAsBoolean();
		if (registerCentrally){
			//Bind to central registry
			ServiceDescriptor descriptor = createDescriptor(instanceId);
			// The descriptor is stored locally before the central bind is tried.
			LocalServiceDescriptorStore.getInstance().addServiceDescriptor(descriptor);

			// A failed central bind exits with -3.
			if (!RegistryUtil.bind(descriptor)){
				log.error(FATAL, new StringBuilder( ).append("Couldn't bind myself to the central registry at ").append(RegistryUtil.describeRegistry()).toString());
				System.err.println(new StringBuilder( ).append("Couldn't bind myself at the central registry at ").append(RegistryUtil.describeRegistry()).toString());
				System.exit(-3);
			}
			
			//at this point we hope that our registering went well and we are ready to serve :)
			Runtime.getRuntime().addShutdownHook(new ServerShutdownHook(descriptor));
		}else{
			System.out.println(new StringBuilder( ).append("skipping registration for ").append(serviceId).toString());
		}

		System.out.println(new StringBuilder( ).append("Server ").append(serviceId).append(" is up and ready (in ").append(System.currentTimeMillis() - serverStartTime).append(" ms).").toString());
		// Added in both branches, whereas the ServerShutdownHook above is added only after a
		// successful central bind.
		Runtime.getRuntime().addShutdownHook(new ServerLifecycleListenerShutdownHook(serverListeners));
	}


	public static void createSupportServicesAndRegisterLocally()throws Exception{
		// Each support server is initialised and then registered locally, one after another in
		// this order.
		LifecycleSupportServer.init();
		LifecycleSupportServer.createServiceAndRegisterLocally();
		EventServiceRMIBridgeServer.init();
		EventServiceRMIBridgeServer.createServiceAndRegisterLocally();
		TransporterServer.init();
		TransporterServer.createServiceAndRegisterLocally();
	}

}
