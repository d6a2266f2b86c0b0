/*
 * RMI-facing form of PersonalDataService: each method takes the same argument plus a context map
 * and answers a List instead of the plain result. BeforePhaseAnswerTest expects get to reply with
 * the answer followed by the context.
 */
package net.landeza.portalkit.services.personaldata.generated;

import org.distributeme.core.lifecycle.ServiceAdapter;

/**
 * Remote form of PersonalDataService. Each method adds a context map and may also throw
 * RemoteException.
 */
public interface RemotePersonalDataService extends java.rmi.Remote, ServiceAdapter {
    public java.util.List get(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.personaldata.PersonalDataServiceException, java.rmi.RemoteException;
    /**
     * save and delete are void in PersonalDataService yet answer a List here; in the skeleton
     * tests a void call replies with VoidMarker.VOID in place of a result.
     */
    public java.util.List save(net.landeza.portalkit.services.personaldata.PersonalData personalData, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.personaldata.PersonalDataServiceException, java.rmi.RemoteException;
    public java.util.List delete(net.landeza.portalkit.services.common.AccountId accountId, java.util.Map<?, ?> context) throws net.landeza.portalkit.services.personaldata.PersonalDataServiceException, java.rmi.RemoteException;
}
