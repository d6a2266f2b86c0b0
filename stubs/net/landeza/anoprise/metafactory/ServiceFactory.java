// Stand-in for the service factory library's ServiceFactory: creates one kind of service.
package net.landeza.anoprise.metafactory;

public interface ServiceFactory<T>{
	T create();
}
