// Stand-in for the service factory library's FactoryNotFoundException: no factory is registered for a service.
package net.landeza.anoprise.metafactory;

public class FactoryNotFoundException extends Exception{
	private static final long serialVersionUID = 1L;

	public FactoryNotFoundException(String message){
		super(message);
	}
}
