/*
 * Declares storage of per-account Dataspace objects selected by DataspaceType: read one or all,
 * save one, and delete one by type, one by an int id, or all of an account; each delete hands back
 * Dataspace values rather than void.
 */
package net.landeza.portalkit.services.accountsettings;

import java.util.List;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.common.DeletionService;

/**
 * Keeps the settings of accounts in dataspaces, one per dataspace type.
 */
public interface AccountSettingsService extends Service, DeletionService{
	Dataspace getDataspace(AccountId accountId, DataspaceType domain) throws AccountSettingsServiceException;

	List<Dataspace> getAllDataspaces(AccountId accountId) throws AccountSettingsServiceException;

	void saveDataspace(Dataspace dataspace) throws AccountSettingsServiceException;

	Dataspace deleteDataspace(AccountId accountId, DataspaceType dataspaceType) throws AccountSettingsServiceException;

	/**
	 * Overloads deleteDataspace with an int id in place of a DataspaceType.
	 */
	Dataspace deleteDataspace(AccountId accountId, int dataspaceId) throws AccountSettingsServiceException;

	List<Dataspace> deleteDataspaces(AccountId accountId) throws AccountSettingsServiceException;
}
