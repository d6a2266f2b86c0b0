/*
 * Exercises the AccountAdminService client stub against a real RMI export of the skeleton, which
 * wraps a small in-test implementation. Setup exports one skeleton, binds it in the RMI registry
 * under the service id and binds its descriptor through RegistryUtil, whose directory is a
 * temporary folder. Stubs can therefore reach the server by their own lookup or from an explicit
 * descriptor. The tests cover result transport, client- and server-side interceptor short cuts, a
 * retry against an unexported object, failed construction and service exceptions. servantCalls is
 * shared by all tests, so each test compares it with a snapshot rather than a fixed count.
 */
package net.landeza.portalkit.services.account.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.landeza.portalkit.services.account.Account;
import net.landeza.portalkit.services.account.AccountAdminService;
import net.landeza.portalkit.services.account.AccountAdminServiceException;
import net.landeza.portalkit.services.account.AccountAudit;
import net.landeza.portalkit.services.account.AccountQuery;
import net.landeza.portalkit.services.account.AccountType;
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.common.AnsweringInterceptor;

import org.distributeme.core.ClientSideCallContext;
import org.distributeme.core.RMIRegistryUtil;
import org.distributeme.core.RegistryUtil;
import org.distributeme.core.ServiceDescriptor;
import org.distributeme.core.exception.ServiceUnavailableException;
import org.distributeme.core.interceptor.ClientSideRequestInterceptor;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptorCommand;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RemoteAccountAdminServiceStubTest{
	@TempDir
	static Path registryDir;

	/**
	 * Calls that reached the implementation.
	 */
	static final AtomicInteger servantCalls = new AtomicInteger();

	/**
	 * Answers computed from the input; a query for "fail" fails.
	 */
	static class Implementation implements AccountAdminService{
		public Collection<AccountId> getAllAccountIds(){
			return Collections.emptyList();
		}

		public Collection<AccountId> getAllAccountIds(String brand){
			return Collections.singletonList(new AccountId(brand));
		}

		public List<AccountId> getAccountsByType(AccountType accountType){
			return Collections.singletonList(new AccountId(accountType.getName()));
		}

		/**
		 * Only this method and getAccountAudits count calls; the interceptor tests use the count
		 * to show the servant was skipped.
		 */
		public List<Account> getAccountsByQuery(AccountQuery query) throws AccountAdminServiceException{
			servantCalls.incrementAndGet();
			// The name "fail" makes the servant throw; serviceExceptionReachesTheCaller expects
			// this exception at the client.
			if (query.getName().equals("fail"))
				throw new AccountAdminServiceException("no accounts for fail");
			// For query "anna" this yields one Account with id "id-anna" and name "anna".
			return Collections.singletonList(new Account(new AccountId("id-"+query.getName()), query.getName()));
		}

		public List<AccountAudit> getAccountAudits(AccountId accountId){
			servantCalls.incrementAndGet();
			// For AccountId "7" the audit has message "audit of 7" and timestamp 42.
			return Collections.singletonList(new AccountAudit(accountId, "audit of "+accountId.getInternalId(), 42L));
		}
	}

	/**
	 * Shared by all tests and set once in exportAndRegister; the gone-server test also binds its
	 * own entry in this registry.
	 */
	static Registry registry;
	static RemoteAccountAdminServiceSkeleton skeleton;
	static ServiceDescriptor descriptor;

	@BeforeAll
	static void exportAndRegister() throws Exception{
		// Set before RegistryUtil.bind, so that call sees the temporary directory.
		System.setProperty("dime.registry.dir", registryDir.toString());
		skeleton = new RemoteAccountAdminServiceSkeleton(new Implementation());
		registry = RMIRegistryUtil.findOrCreateRegistry(-1);
		// Exports the skeleton on an anonymous port (0) and binds the resulting remote stub under
		// the service id, replacing any earlier binding.
		registry.rebind(AccountAdminServiceConstants.getServiceId(), UnicastRemoteObject.exportObject(skeleton, 0));
		// The description carries the registry's actual port, so a stub built from it looks up
		// this same registry; later tests reuse its host and port.
		descriptor = RegistryUtil.createLocalServiceDescription(ServiceDescriptor.Protocol.RMI, AccountAdminServiceConstants.getServiceId(), "test", RMIRegistryUtil.getRmiRegistryPort());
		RegistryUtil.bind(descriptor);
	}

	@AfterAll
	static void unexport() throws Exception{
		// Unbinds first, then force-unexports (true) even if calls are still running.
		registry.unbind(AccountAdminServiceConstants.getServiceId());
		UnicastRemoteObject.unexportObject(skeleton, true);
	}

	/**
	 * Counts the attempts of a call; answers RETURN with the given value, or CONTINUE when it is null.
	 */
	static class CountingInterceptor implements ClientSideRequestInterceptor{
		/**
		 * Incremented on every before-phase call, so each try of a retried call is counted.
		 */
		final AtomicInteger attempts = new AtomicInteger();
		final Object returnValue;

		CountingInterceptor(Object aReturnValue){
			returnValue = aReturnValue;
		}

		public InterceptorResponse beforeServiceCall(ClientSideCallContext context, InterceptionContext iContext){
			attempts.incrementAndGet();
			// A null value means no short cut: the stub goes on to the server.
			if (returnValue==null)
				return new InterceptorResponse(InterceptorCommand.CONTINUE);
			// RETURN makes the stub answer this value without contacting the server, which is why
			// the short-cut test can use assertSame.
			InterceptorResponse response = new InterceptorResponse(InterceptorCommand.RETURN);
			response.setReturnValue(returnValue);
			return response;
		}

		public InterceptorResponse afterServiceCall(ClientSideCallContext context, InterceptionContext iContext){
			// Leaves every result unchanged.
			return new InterceptorResponse(InterceptorCommand.CONTINUE);
		}
	}

	static List<ClientSideRequestInterceptor> clientInterceptors(){
		// The tests change this list in place, and the change affects every later call in the JVM;
		// each add is paired with a remove in a finally block.
		return InterceptorRegistry.getInstance().getClientSideRequestInterceptors();
	}

	@Test
	void callsTheServerFoundByAutoAndByManualDiscovery() throws Exception{
		// The no-argument stub finds the server by its own lookup; the descriptor constructor
		// below targets it explicitly.
		List<Account> accounts = new RemoteAccountAdminServiceStub().getAccountsByQuery(new AccountQuery("anna"));
		assertEquals(1, accounts.size());
		assertEquals("anna", accounts.get(0).getName());
		assertEquals(new AccountId("id-anna"), accounts.get(0).getId());

		List<AccountAudit> audits = new RemoteAccountAdminServiceStub(descriptor).getAccountAudits(new AccountId("7"));
		assertEquals(1, audits.size());
		assertEquals(new AccountId("7"), audits.get(0).getAccountId());
		assertEquals("audit of 7", audits.get(0).getMessage());
		assertEquals(42L, audits.get(0).getTimestamp());
	}

	@Test
	void interceptorAnsweringReturnShortCutsTheCall() throws Exception{
		List<AccountAudit> answer = Collections.singletonList(new AccountAudit(new AccountId("x"), "from interceptor", 1L));
		CountingInterceptor interceptor = new CountingInterceptor(answer);
		RemoteAccountAdminServiceStub stub = new RemoteAccountAdminServiceStub();
		int callsBefore = servantCalls.get();
		clientInterceptors().add(interceptor);
		try{
			// The answer is produced on the client, so the very same list object returns and
			// servantCalls stays at its snapshot.
			assertSame(answer, stub.getAccountAudits(new AccountId("7")));
		}finally{
			clientInterceptors().remove(interceptor);
		}
		assertEquals(callsBefore, servantCalls.get());
	}

	@Test
	void serverInterceptorAnswerReachesTheCallerWithoutTheServant() throws Exception{
		List<AccountAudit> answer = Collections.singletonList(new AccountAudit(new AccountId("x"), "from server interceptor", 1L));
		int callsBefore = servantCalls.get();
		// Both commands in ANSWERS are tried, each in its own registration; the answer crosses
		// RMI, so only its message is compared, not its identity.
		for (InterceptorCommand command : AnsweringInterceptor.ANSWERS)
			try (AnsweringInterceptor interceptor = AnsweringInterceptor.register(command, answer)){
				assertEquals("from server interceptor", new RemoteAccountAdminServiceStub().getAccountAudits(new AccountId("7")).get(0).getMessage());
			}
		// Neither command may let the call reach the servant.
		assertEquals(callsBefore, servantCalls.get());
	}

	@Test
	void callToAGoneServerIsRetriedOnceThenFails() throws Exception{
		RemoteAccountAdminServiceSkeleton gone = new RemoteAccountAdminServiceSkeleton(new Implementation());
		// The stub is built while "gone" is still exported; the object is then unexported, so
		// every call through that stub fails with a RemoteException.
		registry.rebind("gone", UnicastRemoteObject.exportObject(gone, 0));
		RemoteAccountAdminServiceStub stub = new RemoteAccountAdminServiceStub(new ServiceDescriptor(ServiceDescriptor.Protocol.RMI, "gone", "test", descriptor.getHost(), descriptor.getPort()));
		UnicastRemoteObject.unexportObject(gone, true);
		CountingInterceptor interceptor = new CountingInterceptor(null);
		clientInterceptors().add(interceptor);
		try{
			ServiceUnavailableException e = assertThrows(ServiceUnavailableException.class, () -> stub.getAccountAudits(new AccountId("7")));
			// After its tries the stub wraps the RemoteException in ServiceUnavailableException.
			assertInstanceOf(RemoteException.class, e.getCause());
		}finally{
			clientInterceptors().remove(interceptor);
			registry.unbind("gone");
		}
		// Two attempts: the first call plus one retry.
		assertEquals(2, interceptor.attempts.get());
	}

	@Test
	void manualTargetWithoutRegistryFailsConstruction() throws Exception{
		int closedPort;
		// Opening and closing a socket on port 0 yields a port that was free a moment ago and is
		// not expected to have a listener.
		try (ServerSocket socket = new ServerSocket(0)){
			closedPort = socket.getLocalPort();
		}
		ServiceDescriptor nowhere = new ServiceDescriptor(ServiceDescriptor.Protocol.RMI, AccountAdminServiceConstants.getServiceId(), "test", descriptor.getHost(), closedPort);
		// The stub contacts the registry while it is being built, so an unreachable port fails the
		// constructor itself with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new RemoteAccountAdminServiceStub(nowhere));
	}

	@Test
	void serviceExceptionReachesTheCaller(){
		// The servant's checked exception reaches the caller as its own type with its message
		// intact, not wrapped.
		AccountAdminServiceException e = assertThrows(AccountAdminServiceException.class, () -> new RemoteAccountAdminServiceStub().getAccountsByQuery(new AccountQuery("fail")));
		assertEquals("no accounts for fail", e.getMessage());
	}
}
