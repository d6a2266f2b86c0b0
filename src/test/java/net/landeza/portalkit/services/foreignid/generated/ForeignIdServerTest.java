/*
 * Starts the foreign id server, once inside this JVM and twice as a separate JVM process, each
 * time with dime.registry.dir pointed at a temporary directory. The in-process test checks
 * registration and a factory-built client; the process tests check that stopping removes the
 * registry entry and that an unwritable registry ends the process with exit code -3.
 */
package net.landeza.portalkit.services.foreignid.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.foreignid.ForeignIdService;

import org.distributeme.core.RegistryUtil;
import org.distributeme.core.ServiceDescriptor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForeignIdServerTest{
	private static final String SERVICE_ID = ForeignIdServiceConstants.getServiceId();

	@Test
	void startsRegistersAndServesTheFactoryClient(@TempDir Path registryDir) throws Exception{
		System.setProperty("dime.registry.dir", registryDir.toString());
		// The test calls the startup steps in this order: init, support services, the service
		// itself, then start.
		ForeignIdServer.init();
		ForeignIdServer.createSupportServicesAndRegisterLocally();
		ForeignIdServer.createServiceAndRegisterLocally();
		ForeignIdServer.startService();
		// After startup the RMI descriptor for the service id resolves.
		assertNotNull(RegistryUtil.resolve(new ServiceDescriptor(ServiceDescriptor.Protocol.RMI, SERVICE_ID)));

		ForeignIdService client = new RemoteForeignIdServiceFactory().create();
		AccountId account = new AccountId("4711");
		client.addForeignId(account, "fb-1", 1);
		client.addForeignId(account, "tw-2", 2);
		assertEquals(account, client.getAccountIdByForeignId("fb-1", 1));
		// The same foreign id under type 2 maps to no account, so lookups are keyed by id and type
		// together.
		assertNull(client.getAccountIdByForeignId("fb-1", 2));
		// getForeignIds maps each type to its foreign id for the account.
		assertEquals(Map.of(1, "fb-1", 2, "tw-2"), client.getForeignIds(account));
		client.removeForeignId(account, "fb-1", 1);
		assertNull(client.getAccountIdByForeignId("fb-1", 1));
		assertEquals(Map.of(2, "tw-2"), client.getForeignIds(account));
	}

	@Test
	void stoppingTheServerRemovesItsRegistryEntry(@TempDir Path registryDir) throws Exception{
		Process server = startServer(registryDir);
		try (BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()))){
			String line;
			while ((line = out.readLine())!=null && !line.contains("is up and ready"));
			assertNotNull(line, "server did not start");
			// A running server keeps a file named after the service id in the registry directory.
			assertTrue(Files.exists(registryDir.resolve(SERVICE_ID)));
			// destroy asks the process to end; the check after the block expects the server to
			// delete its entry while shutting down.
			server.destroy();
			assertTrue(server.waitFor(30, TimeUnit.SECONDS));
		}
		assertFalse(Files.exists(registryDir.resolve(SERVICE_ID)));
	}

	@Test
	void exitsWithMinusThreeWhenTheCentralRegistryCannotBeWritten(@TempDir Path dir) throws Exception{
		// A regular file as parent makes the registry directory impossible to create.
		Path notADirectory = Files.createFile(dir.resolve("file"));
		Process server = startServer(notADirectory.resolve("registry"));
		// All output is read before waitFor so the child cannot block on a full pipe, and it
		// doubles as the failure message.
		String output = new String(server.getInputStream().readAllBytes());
		assertTrue(server.waitFor(30, TimeUnit.SECONDS));
		// Exit codes arrive as unsigned bytes: -3 & 0xff is 253.
		assertEquals(-3 & 0xff, server.exitValue(), output);
	}

	private static Process startServer(Path registryDir) throws Exception{
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		// Runs ForeignIdServer's main in a new JVM with this test's class path and the given
		// registry directory, merging error output into standard output.
		return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Ddime.registry.dir="+registryDir, ForeignIdServer.class.getName()).redirectErrorStream(true).start();
	}
}
