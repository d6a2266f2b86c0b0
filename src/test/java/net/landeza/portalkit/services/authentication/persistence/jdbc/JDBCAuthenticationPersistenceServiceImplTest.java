/*
 * Runs the JDBC authentication persistence against a fresh in-memory H2 database and checks that
 * passwords are replaced and deleted, and that tokens are counted and deleted per account.
 */
package net.landeza.portalkit.services.authentication.persistence.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import net.landeza.portalkit.services.authentication.AuthToken;
import net.landeza.portalkit.services.authentication.EncryptedAuthToken;
import net.landeza.portalkit.services.common.AccountId;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

public class JDBCAuthenticationPersistenceServiceImplTest{
	@Test
	public void storesPasswordsAndTokens(){
		JdbcDataSource dataSource = new JdbcDataSource();
		// A random database name keeps each run apart; DB_CLOSE_DELAY=-1 keeps the in-memory
		// database alive while no connection is open, so data survives between the service's
		// calls.
		dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		JDBCAuthenticationPersistenceServiceImpl service = new JDBCAuthenticationPersistenceServiceImpl(dataSource);
		AccountId a = new AccountId("a");
		AccountId b = new AccountId("b");

		service.saveEncryptedPassword(a, "first");
		assertEquals("first", service.getEncryptedPassword(a));
		// A second save for the same account replaces the password instead of adding one.
		service.saveEncryptedPassword(a, "second");
		assertEquals("second", service.getEncryptedPassword(a));
		service.deleteEncryptedPassword(a);
		// After the delete, reading the password answers null.
		assertNull(service.getEncryptedPassword(a));

		AuthToken authToken = new AuthToken();
		authToken.setType(3);
		EncryptedAuthToken encrypted = new EncryptedAuthToken();
		encrypted.setEncryptedToken("a2");
		encrypted.setAuthToken(authToken);
		service.saveAuthToken(a, "a1");
		service.saveAuthTokenAdditional(a, encrypted);
		service.saveAuthToken(a, "a3");
		service.saveAuthToken(b, "a1");
		// Four tokens: a1, a2 (saved through saveAuthTokenAdditional) and a3 for account a, plus
		// a1 for account b.
		assertEquals(4, service.authTokensCount());
		service.deleteAuthToken(a, "a1");
		// Deleting a1 for account a leaves b's a1 in place, so only one row goes.
		assertEquals(3, service.authTokensCount());
		service.deleteAuthTokens(a);
		// Removing all of a's tokens leaves just b's one.
		assertEquals(1, service.authTokensCount());
	}
}
