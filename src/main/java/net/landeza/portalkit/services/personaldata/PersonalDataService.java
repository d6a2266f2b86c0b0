/*
 * Contract for reading, storing and removing one account's personal data by account id; each
 * operation reports failure through the checked PersonalDataServiceException.
 */
package net.landeza.portalkit.services.personaldata;

import net.landeza.anoprise.metafactory.Service;
import net.landeza.portalkit.services.common.AccountId;

/**
 * Stores the personal data of accounts.
 */
public interface PersonalDataService extends Service{
	PersonalData get(AccountId accountId) throws PersonalDataServiceException;

	void save(PersonalData personalData) throws PersonalDataServiceException;

	void delete(AccountId accountId) throws PersonalDataServiceException;
}
