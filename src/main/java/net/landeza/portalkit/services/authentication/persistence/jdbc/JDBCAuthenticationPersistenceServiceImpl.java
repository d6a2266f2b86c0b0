/*
 * Stores encrypted passwords and auth tokens of accounts in the auth_password and auth_token
 * tables through a DataSource, after the constructor has run the statements of the schema.sql
 * resource. Each public method builds an AspectJ JoinPoint and an AroundClosure over its
 * arguments, then runs the closure, which calls the matching static _aroundBody method. That body
 * issues its SQL through update or query, which both bind parameters with prepare. Each update and
 * query call opens its own connection, and SQL failures surface as unchecked RuntimeException.
 */
package net.landeza.portalkit.services.authentication.persistence.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import net.landeza.portalkit.services.authentication.EncryptedAuthToken;
import net.landeza.portalkit.services.common.AccountId;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Keeps the passwords and the tokens of accounts in a database.
 */
public class JDBCAuthenticationPersistenceServiceImpl{
	/**
	 * One static join point part per public method, built once in the static block and reused by
	 * every call to that method.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;

	static{
		// The Factory records this source file name and class; each makeSJP below pairs
		// METHOD_EXECUTION with a signature giving modifiers, name, declaring type,
		// colon-separated parameter types and names, declared exceptions and return type.
		Factory factory = new Factory("JDBCAuthenticationPersistenceServiceImpl.java", JDBCAuthenticationPersistenceServiceImpl.class);
		String type = "net.landeza.portalkit.services.authentication.persistence.jdbc.JDBCAuthenticationPersistenceServiceImpl";
		ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "saveEncryptedPassword", type, "net.landeza.portalkit.services.common.AccountId:java.lang.String", "accountId:password", "", "void"), 61);
		ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getEncryptedPassword", type, "net.landeza.portalkit.services.common.AccountId", "accountId", "", "java.lang.String"), 68);
		ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "deleteEncryptedPassword", type, "net.landeza.portalkit.services.common.AccountId", "accountId", "", "void"), 75);
		ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "saveAuthToken", type, "net.landeza.portalkit.services.common.AccountId:java.lang.String", "accountId:token", "", "void"), 82);
		ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "saveAuthTokenAdditional", type, "net.landeza.portalkit.services.common.AccountId:net.landeza.portalkit.services.authentication.EncryptedAuthToken", "accountId:token", "", "void"), 89);
		ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "deleteAuthTokens", type, "net.landeza.portalkit.services.common.AccountId", "accountId", "", "void"), 96);
		ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "deleteAuthToken", type, "net.landeza.portalkit.services.common.AccountId:java.lang.String", "accountId:token", "", "void"), 103);
		ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "authTokensCount", type, "", "", "", "long"), 110);
	}

	/**
	 * Source of every connection; each update and query call borrows a fresh one and closes it
	 * when done.
	 */
	private DataSource dataSource;

	/**
	 * Construction fails outright if reading the schema or running any of its statements throws.
	 */
	public JDBCAuthenticationPersistenceServiceImpl(DataSource aDataSource){
		dataSource = aDataSource;
		// The resource name is resolved relative to this class's package; the stream, connection
		// and statement are closed in reverse order when the block ends, even on failure.
		try (InputStream in = JDBCAuthenticationPersistenceServiceImpl.class.getResourceAsStream("schema.sql"); Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()){
			// The script is decoded as UTF-8 and split at every semicolon, so a script of two
			// statements, each ending in a semicolon, splits into three pieces; the third is blank
			// and skipped by the trim check.
			for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";"))
				if (sql.trim().length()>0)
					statement.execute(sql);
		}catch(IOException | SQLException e){
			// IOException and SQLException are checked, so they are wrapped here; the cause is
			// kept for the stack trace.
			throw new RuntimeException("Can't create tables", e);
		}
	}

	/**
	 * Reaches saveEncryptedPassword_aroundBody0 through AjcClosure1; the state array is packed as
	 * this, accountId, password, join point, the order the casts in run expect.
	 */
	public void saveEncryptedPassword(AccountId accountId, String password){
		JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, accountId, password);
		AjcClosure1 closure = new AjcClosure1(new Object[]{this, accountId, password, jp});
		closure.linkClosureAndJoinPoint(69648);
		// The closure runs with its own captured state and calls the body directly, so the visible
		// effect of this and each other public method is exactly that of its body method.
		closure.run(closure.getState());
	}

	public String getEncryptedPassword(AccountId accountId){
		JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, accountId);
		AjcClosure3 closure = new AjcClosure3(new Object[]{this, accountId, jp});
		closure.linkClosureAndJoinPoint(69648);
		// The body's String comes back as an Object and is cast here; it is null when the account
		// has no stored password.
		return (String)closure.run(closure.getState());
	}

	/**
	 * Same wiring as the other void methods, through AjcClosure5 with state this, accountId, join
	 * point.
	 */
	public void deleteEncryptedPassword(AccountId accountId){
		JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, accountId);
		AjcClosure5 closure = new AjcClosure5(new Object[]{this, accountId, jp});
		closure.linkClosureAndJoinPoint(69648);
		closure.run(closure.getState());
	}

	public void saveAuthToken(AccountId accountId, String token){
		JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, accountId, token);
		AjcClosure7 closure = new AjcClosure7(new Object[]{this, accountId, token, jp});
		closure.linkClosureAndJoinPoint(69648);
		closure.run(closure.getState());
	}

	/**
	 * token and its nested AuthToken must both be non-null, since the body reads
	 * token.getAuthToken().getType().
	 */
	public void saveAuthTokenAdditional(AccountId accountId, EncryptedAuthToken token){
		JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, accountId, token);
		AjcClosure9 closure = new AjcClosure9(new Object[]{this, accountId, token, jp});
		closure.linkClosureAndJoinPoint(69648);
		closure.run(closure.getState());
	}

	/**
	 * Reaches its body through AjcClosure15; the state holds three entries, since only an account
	 * id is passed.
	 */
	public void deleteAuthTokens(AccountId accountId){
		JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, accountId);
		AjcClosure15 closure = new AjcClosure15(new Object[]{this, accountId, jp});
		closure.linkClosureAndJoinPoint(69648);
		closure.run(closure.getState());
	}

	public void deleteAuthToken(AccountId accountId, String token){
		JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, accountId, token);
		AjcClosure17 closure = new AjcClosure17(new Object[]{this, accountId, token, jp});
		closure.linkClosureAndJoinPoint(69648);
		closure.run(closure.getState());
	}

	public long authTokensCount(){
		JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this);
		AjcClosure19 closure = new AjcClosure19(new Object[]{this, jp});
		closure.linkClosureAndJoinPoint(69648);
		// Conversions.longValue unboxes the Long produced by AjcClosure19 back into a primitive.
		return Conversions.longValue(closure.run(closure.getState()));
	}

	/**
	 * The DELETE runs before the INSERT, so a second save for the same account leaves the new
	 * password in place of the old one rather than beside it; each of the two statements uses its
	 * own connection from update.
	 */
	static void saveEncryptedPassword_aroundBody0(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, String password, JoinPoint jp){
		ajc$this.update("DELETE FROM auth_password WHERE account_id = ?", accountId.getInternalId());
		ajc$this.update("INSERT INTO auth_password (account_id, password) VALUES (?, ?)", accountId.getInternalId(), password);
	}

	/**
	 * Yields the stored password, or null when no row matches; the column value must come back as
	 * a String or the cast throws ClassCastException.
	 */
	static String getEncryptedPassword_aroundBody2(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, JoinPoint jp){
		return (String)ajc$this.query("SELECT password FROM auth_password WHERE account_id = ?", accountId.getInternalId());
	}

	/**
	 * Deleting for an account with no stored password is not an error; update discards the
	 * affected-row count.
	 */
	static void deleteEncryptedPassword_aroundBody4(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, JoinPoint jp){
		ajc$this.update("DELETE FROM auth_password WHERE account_id = ?", accountId.getInternalId());
	}

	/**
	 * Adds a row without deleting earlier ones, so an account can hold several tokens; token_type
	 * is left out of the column list, so its value comes from the table definition.
	 */
	static void saveAuthToken_aroundBody6(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, String token, JoinPoint jp){
		ajc$this.update("INSERT INTO auth_token (account_id, token) VALUES (?, ?)", accountId.getInternalId(), token);
	}

	static void saveAuthTokenAdditional_aroundBody8(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, EncryptedAuthToken token, JoinPoint jp){
		// The int type is boxed by the varargs call and bound as the third parameter, after the
		// account's internal id and the encrypted string.
		ajc$this.update("INSERT INTO auth_token (account_id, token, token_type) VALUES (?, ?, ?)", accountId.getInternalId(), token.getEncryptedToken(), token.getAuthToken().getType());
	}

	static void deleteAuthTokens_aroundBody14(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, JoinPoint jp){
		// Removes every token of the account, whatever its type.
		ajc$this.update("DELETE FROM auth_token WHERE account_id = ?", accountId.getInternalId());
	}

	static void deleteAuthToken_aroundBody16(JDBCAuthenticationPersistenceServiceImpl ajc$this, AccountId accountId, String token, JoinPoint jp){
		// Only a row whose account and token both match is removed; the same token string stored
		// for another account is left alone.
		ajc$this.update("DELETE FROM auth_token WHERE account_id = ? AND token = ?", accountId.getInternalId(), token);
	}

	static long authTokensCount_aroundBody18(JDBCAuthenticationPersistenceServiceImpl ajc$this, JoinPoint jp){
		// COUNT(*) always yields one row, so query does not return null here; going through Number
		// accepts whichever numeric class the driver returns, such as Long or BigDecimal.
		return ((Number)ajc$this.query("SELECT COUNT(*) FROM auth_token")).longValue();
	}

	/**
	 * Runs one parameterised write; SQLException is rethrown as RuntimeException with the SQL text
	 * as its message, which names the statement but not the bound values.
	 */
	private void update(String sql, Object... values){
		try (Connection connection = dataSource.getConnection(); PreparedStatement statement = prepare(connection, sql, values)){
			statement.executeUpdate();
		}catch(SQLException e){
			throw new RuntimeException(sql, e);
		}
	}

	/**
	 * Returns the first column of the first row, or null if there is no row.
	 */
	private Object query(String sql, Object... values){
		try (Connection connection = dataSource.getConnection(); PreparedStatement statement = prepare(connection, sql, values); ResultSet result = statement.executeQuery()){
			// Any rows after the first are ignored; getObject leaves the Java type of the value to
			// the driver, so callers cast the result.
			return result.next() ? result.getObject(1) : null;
		}catch(SQLException e){
			throw new RuntimeException(sql, e);
		}
	}

	/**
	 * Shared by update and query; the caller owns the returned statement and closes it through
	 * try-with-resources.
	 */
	private static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException{
		PreparedStatement statement = connection.prepareStatement(sql);
		// JDBC parameter indices start at 1, so values[0] fills the first question mark; in
		// saveEncryptedPassword's INSERT the internal id goes to index 1 and the password to index
		// 2.
		for (int i=0; i<values.length; i++)
			statement.setObject(i+1, values[i]);
		return statement;
	}

	/**
	 * Links saveEncryptedPassword to its body: the constructor hands its array to AroundClosure,
	 * which keeps it as state, and run reads from that state, not from args.
	 */
	public static class AjcClosure1 extends AroundClosure {
		public AjcClosure1(Object[] args) {
			super(args);
		}

		public Object run(Object[] args) {
			// Casts the state entries in the order the public method packed them: service, account
			// id, password string, join point; null is returned because the body is void.
			JDBCAuthenticationPersistenceServiceImpl.saveEncryptedPassword_aroundBody0((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
			return null;
		}
	}

	/**
	 * Links getEncryptedPassword to its body, with three state entries: service, account id, join
	 * point.
	 */
	public static class AjcClosure3 extends AroundClosure {
		public AjcClosure3(Object[] args) {
			super(args);
		}

		public Object run(Object[] args) {
			// The body's result is returned directly as an Object; state index 1 must hold an
			// AccountId or the cast fails.
			return JDBCAuthenticationPersistenceServiceImpl.getEncryptedPassword_aroundBody2((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
		}
	}

	/**
	 * Links deleteEncryptedPassword to its body; like AjcClosure3 it expects three state entries.
	 */
	public static class AjcClosure5 extends AroundClosure {
		public AjcClosure5(Object[] args) {
			super(args);
		}

		public Object run(Object[] args) {
			JDBCAuthenticationPersistenceServiceImpl.deleteEncryptedPassword_aroundBody4((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
			// The deletion body produces no value, so null is always returned; whatever calls proceed
			// gets nothing useful back.
			return null;
		}
	}

	/**
	 * Links saveAuthToken to its body, with four state entries: service, account id, token string,
	 * join point.
	 */
	public static class AjcClosure7 extends AroundClosure {
		public AjcClosure7(Object[] args) {
			super(args);
		}

		public Object run(Object[] args) {
			// The token at state index 2 must be a String, unlike the additional-token closure, which
			// expects an EncryptedAuthToken there.
			JDBCAuthenticationPersistenceServiceImpl.saveAuthToken_aroundBody6((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
			return null;
		}
	}

	/**
	 * Links saveAuthTokenAdditional to its body.
	 */
	public static class AjcClosure9 extends AroundClosure {
		public AjcClosure9(Object[] args) {
			super(args);
		}

		/**
		 * Expects four state entries: service, account id, EncryptedAuthToken, join point. The args
		 * passed in are never used; null is always returned.
		 */
		public Object run(Object[] args) {
			JDBCAuthenticationPersistenceServiceImpl.saveAuthTokenAdditional_aroundBody8((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (EncryptedAuthToken)state[2], (JoinPoint)state[3]);
			return null;
		}
	}

	/**
	 * Links deleteAuthTokens to its body.
	 */
	public static class AjcClosure15 extends AroundClosure {
		public AjcClosure15(Object[] args) {
			super(args);
		}

		/**
		 * Ignores the args parameter and reads the captured state: index 0 is the service, 1 the
		 * account id, 2 the join point.
		 */
		public Object run(Object[] args) {
			JDBCAuthenticationPersistenceServiceImpl.deleteAuthTokens_aroundBody14((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (JoinPoint)state[2]);
			return null;
		}
	}

	/**
	 * Links deleteAuthToken to its body.
	 */
	public static class AjcClosure17 extends AroundClosure {
		public AjcClosure17(Object[] args) {
			super(args);
		}

		/**
		 * State order is fixed: service, account id, token string, join point; any other order makes
		 * these casts throw ClassCastException.
		 */
		public Object run(Object[] args) {
			JDBCAuthenticationPersistenceServiceImpl.deleteAuthToken_aroundBody16((JDBCAuthenticationPersistenceServiceImpl)state[0], (AccountId)state[1], (String)state[2], (JoinPoint)state[3]);
			return null;
		}
	}

	/**
	 * Links authTokensCount to its body; with no method arguments, its state holds only the
	 * service and the join point.
	 */
	public static class AjcClosure19 extends AroundClosure {
		public AjcClosure19(Object[] args) {
			super(args);
		}

		public Object run(Object[] args) {
			// The body returns a primitive long, which is boxed here because run must hand an Object
			// back to the around advice.
			return Conversions.longObject(JDBCAuthenticationPersistenceServiceImpl.authTokensCount_aroundBody18((JDBCAuthenticationPersistenceServiceImpl)state[0], (JoinPoint)state[1]));
		}
	}
}
