/*
 * Tests the approval skeleton over RMI in two ways: a createTicket call whose servant result and
 * context come back, and an aborting server-side interceptor on performIntegrityCheck whose
 * exception reaches the caller. Both tests build the same proxy implementation and force-unexport
 * the skeleton afterwards, and the second test also removes its interceptor from the global
 * registry.
 */
package net.landeza.portalkit.services.approval.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.approval.ApprovalService;
import net.landeza.portalkit.services.approval.TicketBO;
import net.landeza.portalkit.services.common.integrity.IntegrityCheckHelper;

import org.distributeme.core.ServerSideCallContext;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptorCommand;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.distributeme.core.interceptor.ServerSideRequestInterceptor;
import org.junit.jupiter.api.Test;

class RemoteApprovalServiceSkeletonTest{

	/** An implementation whose createTicket answers a ticket with id 42 and the given reference id. */
	private static ApprovalService implementation(){
		// Every method gets the same answer and reads args[0] as a TicketBO, so this proxy fits
		// createTicket only.
		return (ApprovalService)Proxy.newProxyInstance(ApprovalService.class.getClassLoader(), new Class<?>[]{ApprovalService.class}, (proxy, method, args) -> {
			TicketBO created = new TicketBO();
			// Fixed id 42 shows the reply comes from the servant; the reference id is copied from
			// the input.
			created.setId(42);
			created.setReferenceId(((TicketBO)args[0]).getReferenceId());
			return created;
		});
	}

	@Test
	void createTicketAnswersServantResultAndContext() throws Exception{
		RemoteApprovalServiceSkeleton skeleton = new RemoteApprovalServiceSkeleton(implementation());
		RemoteApprovalService remote = (RemoteApprovalService)UnicastRemoteObject.exportObject(skeleton, 0);
		try{
			TicketBO ticket = new TicketBO();
			ticket.setReferenceId("picture-7");
			// Sends ticket "picture-7" and expects it back with id 42 and the same reference.
			List<?> reply = remote.createTicket(ticket, new HashMap<>(Map.of("caller", "test")));
			assertEquals(2, reply.size());
			assertEquals(42, ((TicketBO)reply.get(0)).getId());
			assertEquals("picture-7", ((TicketBO)reply.get(0)).getReferenceId());
			// The context returned equals the one sent.
			assertEquals(Map.of("caller", "test"), reply.get(1));
		}finally{
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}

	/** Unlike the other skeletons' methods, performIntegrityCheck declares Exception, so an abort's checked exception is not wrapped. */
	@Test
	void performIntegrityCheckAbortRethrowsCheckedExceptionAsIs() throws Exception{
		ServerSideRequestInterceptor abort = new ServerSideRequestInterceptor(){
			@Override
			public InterceptorResponse beforeServantCall(ServerSideCallContext context, InterceptionContext iContext){
				// ABORT carrying an exception makes the skeleton throw that exception instead of
				// calling the servant.
				InterceptorResponse response = new InterceptorResponse(InterceptorCommand.ABORT);
				response.setException(new IOException("integrity refused"));
				return response;
			}

			@Override
			public InterceptorResponse afterServantCall(ServerSideCallContext context, InterceptionContext iContext){
				return new InterceptorResponse(InterceptorCommand.CONTINUE);
			}
		};
		RemoteApprovalServiceSkeleton skeleton = new RemoteApprovalServiceSkeleton(implementation());
		RemoteApprovalService remote = (RemoteApprovalService)UnicastRemoteObject.exportObject(skeleton, 0);
		// The interceptor registry is global, so the abort must be removed in finally or it would
		// abort calls in other tests.
		InterceptorRegistry.getInstance().getServerSideRequestInterceptors().add(abort);
		try{
			// An empty context is enough, since the call never reaches the servant.
			IOException e = assertThrows(IOException.class, () -> remote.performIntegrityCheck(new IntegrityCheckHelper(), new HashMap<>()));
			assertEquals("integrity refused", e.getMessage());
		}finally{
			InterceptorRegistry.getInstance().getServerSideRequestInterceptors().remove(abort);
			UnicastRemoteObject.unexportObject(skeleton, true);
		}
	}
}
