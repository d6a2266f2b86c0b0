// Stand-in for the service factory library's Service type: a marker interface for services.
package net.landeza.anoprise.metafactory;

public interface Service{
}
