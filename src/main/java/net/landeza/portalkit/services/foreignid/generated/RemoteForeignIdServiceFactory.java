package net.landeza.portalkit.services.foreignid.generated;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.anoprise.metafactory.ServiceFactory;
import net.landeza.dalrinor.core.dynamic.ProxyUtils;
import net.landeza.portalkit.services.foreignid.ForeignIdService;

/**
 * Client-side factory that hands out a proxied stub instead of a local implementation.
 */
public class RemoteForeignIdServiceFactory implements ServiceFactory<ForeignIdService>{

	@Override
	public ForeignIdService create(){
		// The proxy implements ForeignIdService and Service. The string arguments name and
		// categorize it in dalrinor.
		return ProxyUtils.createServiceInstance(new RemoteForeignIdServiceStub(), "ForeignIdServiceDiMe", "remote-service", "default", ForeignIdService.class, new Class[] { Service.class } );
	}
	
}
