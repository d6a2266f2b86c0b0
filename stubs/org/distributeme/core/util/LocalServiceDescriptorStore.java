// Stand-in for the remoting framework's LocalServiceDescriptorStore: the descriptors this process published.
package org.distributeme.core.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.distributeme.core.ServiceDescriptor;

public class LocalServiceDescriptorStore{
	private static final LocalServiceDescriptorStore INSTANCE = new LocalServiceDescriptorStore();

	private final List<ServiceDescriptor> serviceDescriptors = new CopyOnWriteArrayList<ServiceDescriptor>();

	public static LocalServiceDescriptorStore getInstance(){
		return INSTANCE;
	}

	public void addServiceDescriptor(ServiceDescriptor descriptor){
		serviceDescriptors.add(descriptor);
	}
}
