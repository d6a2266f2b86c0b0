// Stand-in for the service factory library's Extension: the flavour a factory is registered under.
package net.landeza.anoprise.metafactory;

public enum Extension{
	LOCAL
}
