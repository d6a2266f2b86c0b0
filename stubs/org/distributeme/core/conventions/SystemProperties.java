// Stand-in for the remoting framework's SystemProperties: the settings, each read from a system property.
// Loading it points RMI at the host of RMI_HOST (loopback by default): stubs name it, and
// registries and exported objects listen on it.
package org.distributeme.core.conventions;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

public enum SystemProperties{
	SERVICE_BINDING_PORT("dime.serviceBindingPort", "0"),
	SKIP_CENTRAL_REGISTRY("dime.skipCentralRegistry", "false"),
	LOG_SERVER_SIDE_EXCEPTIONS("dime.logServerSideExceptions", "true"),
	RMI_HOST("dime.rmi.host", "localhost"),
	RMI_REGISTRY_MIN_PORT("dime.rmiRegistryMinPort", "9250"),
	CENTRAL_REGISTRY_DIR("dime.registry.dir", System.getProperty("java.io.tmpdir")+File.separator+"dime-registry");

	private final String name;
	private final String defaultValue;

	SystemProperties(String aName, String aDefaultValue){
		name = aName;
		defaultValue = aDefaultValue;
	}

	static{
		final String host = RMI_HOST.get();
		if (System.getProperty("java.rmi.server.hostname")==null)
			System.setProperty("java.rmi.server.hostname", host);
		try{
			RMISocketFactory.setSocketFactory(new RMISocketFactory(){
				public Socket createSocket(String aHost, int port) throws IOException{
					return new Socket(aHost, port);
				}
				public ServerSocket createServerSocket(int port) throws IOException{
					return new ServerSocket(port, 50, InetAddress.getByName(host));
				}
			});
		}catch(IOException alreadySet){
			// another factory was set before, it stays
		}
	}

	public String get(){
		return System.getProperty(name, defaultValue);
	}

	public int getAsInt(){
		return Integer.parseInt(get());
	}

	public boolean getAsBoolean(){
		return Boolean.parseBoolean(get());
	}
}
