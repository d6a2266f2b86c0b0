// Stand-in for the remoting framework's RegistryUtil, client of the central registry. The central registry
// is replaced by a directory that the processes of this machine share: one file per service id,
// holding where its instance's rmi registry is.
package org.distributeme.core;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.distributeme.core.conventions.SystemProperties;

public class RegistryUtil{
	public static ServiceDescriptor createLocalServiceDescription(ServiceDescriptor.Protocol protocol, String serviceId, String instanceId, int port){
		return new ServiceDescriptor(protocol, serviceId, instanceId, SystemProperties.RMI_HOST.get(), port);
	}

	/**
	 * Records the descriptor under its service id. Returns false when it can't.
	 */
	public static boolean bind(ServiceDescriptor descriptor){
		Properties entry = new Properties();
		entry.setProperty("protocol", descriptor.getProtocol().name());
		entry.setProperty("instanceId", descriptor.getInstanceId());
		entry.setProperty("host", descriptor.getHost());
		entry.setProperty("port", String.valueOf(descriptor.getPort()));
		try{
			Files.createDirectories(getDirectory());
			try (Writer out = Files.newBufferedWriter(getEntry(descriptor.getServiceId()))){
				entry.store(out, null);
			}
			return true;
		}catch(IOException e){
			return false;
		}
	}

	/**
	 * Returns the recorded descriptor for the service id of the given one, or null.
	 */
	public static ServiceDescriptor resolve(ServiceDescriptor toResolve){
		Properties entry = new Properties();
		try (Reader in = Files.newBufferedReader(getEntry(toResolve.getServiceId()))){
			entry.load(in);
		}catch(IOException e){
			return null;
		}
		return new ServiceDescriptor(ServiceDescriptor.Protocol.valueOf(entry.getProperty("protocol")), toResolve.getServiceId(), entry.getProperty("instanceId"), entry.getProperty("host"), Integer.parseInt(entry.getProperty("port")));
	}

	/**
	 * Removes the entry, if it is still the one of the given descriptor's instance.
	 */
	static void unbind(ServiceDescriptor descriptor){
		ServiceDescriptor current = resolve(descriptor);
		if (current==null || !current.getInstanceId().equals(descriptor.getInstanceId()))
			return;
		try{
			Files.deleteIfExists(getEntry(descriptor.getServiceId()));
		}catch(IOException e){
			// nothing left to do at shutdown
		}
	}

	public static String describeRegistry(){
		return "directory "+getDirectory();
	}

	private static Path getDirectory(){
		return Paths.get(SystemProperties.CENTRAL_REGISTRY_DIR.get());
	}

	private static Path getEntry(String serviceId){
		return getDirectory().resolve(serviceId);
	}
}
