/*
 * Checks, on the foreign id service skeleton, how server-side interceptors steer a call. An
 * after-phase overwrite replaces the servant's result, a before-phase RETURN or overwrite answers
 * without the servant, and ABORT throws the response's exception. An implementation that throws
 * still has its call counted and its concurrency strategy told of start and finish. Interceptors
 * go into the registry's process-wide list, which the after-each hook clears so none reaches the
 * next test.
 */
package net.landeza.portalkit.services.foreignid.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.landeza.dalrinor.core.predefined.ServiceStats;
import net.landeza.dalrinor.core.producers.IStatsProducer;
import net.landeza.dalrinor.core.registry.ProducerRegistryAPIFactory;
import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.foreignid.ForeignIdServiceException;
import net.landeza.portalkit.services.foreignid.ForeignIdServiceImpl;

import org.distributeme.core.ClientSideCallContext;
import org.distributeme.core.ServerSideCallContext;
import org.distributeme.core.concurrencycontrol.ConcurrencyControlStrategy;
import org.distributeme.core.interceptor.InterceptionContext;
import org.distributeme.core.interceptor.InterceptorCommand;
import org.distributeme.core.interceptor.InterceptorRegistry;
import org.distributeme.core.interceptor.InterceptorResponse;
import org.distributeme.core.interceptor.ServerSideRequestInterceptor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The server-side interceptor rules that all skeletons share, shown on this one.
 */
class RemoteForeignIdServiceSkeletonTest{
	/**
	 * Tests register interceptors by adding to this list from the registry, and clear it between
	 * rounds so one round's interceptor can't answer the next.
	 */
	private final List<ServerSideRequestInterceptor> interceptors = InterceptorRegistry.getInstance().getServerSideRequestInterceptors();
	private final AccountId account = new AccountId("4711");

	@AfterEach
	void removeInterceptors(){
		interceptors.clear();
	}

	@Test
	void afterPhaseOverwriteReplacesTheResult() throws Exception{
		ForeignIdServiceImpl impl = new ForeignIdServiceImpl();
		impl.addForeignId(account, "fb-1", 1);
		AccountId other = new AccountId("42");
		// The before phase answers CONTINUE, so the servant runs; the after phase then uses
		// OVERWRITE_RETURN_AND_CONTINUE to replace whatever the servant returned with account 42.
		interceptors.add(interceptor(InterceptorCommand.CONTINUE, response(InterceptorCommand.OVERWRITE_RETURN_AND_CONTINUE, other, null)));
		List<?> answer = new RemoteForeignIdServiceSkeleton(impl).getAccountIdByForeignId("fb-1", 1, new HashMap<String, Object>());
		assertEquals(other, answer.get(0));
	}

	@Test
	void beforePhaseAnswerIsTheReplyAndSkipsTheServant() throws Exception{
		ForeignIdServiceImpl impl = new ForeignIdServiceImpl();
		HashMap<String, Object> context = new HashMap<String, Object>();
		// Each of the two commands is tried in turn from the before phase, and each must make the
		// reply the cached value followed by the call context.
		for (InterceptorCommand command : new InterceptorCommand[]{InterceptorCommand.RETURN, InterceptorCommand.OVERWRITE_RETURN_AND_CONTINUE}){
			interceptors.add(interceptor(command, response(command, "cached", null)));
			assertEquals(List.of("cached", context), new RemoteForeignIdServiceSkeleton(impl).addForeignId(account, "fb-1", 1, context));
			interceptors.clear();
		}
		// Neither round reached the servant's addForeignId, so the account is expected to have no
		// foreign ids at all.
		assertEquals(Map.of(), impl.getForeignIds(account));
	}

	@Test
	void abortRethrowsTheServiceExceptionAndWrapsOtherCheckedOnes(){
		RemoteForeignIdServiceSkeleton skeleton = new RemoteForeignIdServiceSkeleton(new ForeignIdServiceImpl());
		ForeignIdServiceException own = new ForeignIdServiceException("refused");
		interceptors.add(interceptor(InterceptorCommand.ABORT, response(InterceptorCommand.ABORT, null, own)));
		assertSame(own, assertThrows(ForeignIdServiceException.class, () -> skeleton.getForeignIds(account, new HashMap<String, Object>())));
		interceptors.clear();
		IOException other = new IOException("io");
		interceptors.add(interceptor(InterceptorCommand.ABORT, response(InterceptorCommand.ABORT, null, other)));
		// Any other exception on an ABORT response is expected as the cause of a RuntimeException
		// instead.
		assertSame(other, assertThrows(RuntimeException.class, () -> skeleton.getForeignIds(account, new HashMap<String, Object>())).getCause());
	}

	@Test
	void implementationExceptionReachesTheCallerIsCountedAndTheCallFinishes() throws Exception{
		ForeignIdServiceException failure = new ForeignIdServiceException("broken");
		RemoteForeignIdServiceSkeleton skeleton = new RemoteForeignIdServiceSkeleton(new ForeignIdServiceImpl(){
			@Override
			public synchronized Map<Integer, String> getForeignIds(AccountId accountId){
				// Throws unchecked, carrying the prepared exception as its cause, so the test can
				// check that this very object reaches the caller.
				throw new IllegalStateException(failure);
			}
		});
		List<String> notices = new ArrayList<String>();
		// The skeleton keeps a concurrency strategy per method in a private field; this string
		// must match that field's name exactly, or getDeclaredField throws NoSuchFieldException.
		Field strategy = RemoteForeignIdServiceSkeleton.class.getDeclaredField("getForeignIdsCCStrategy_netlandezaportalkitservicescommonAccountIdaccountId");
		strategy.setAccessible(true);
		strategy.set(skeleton, new ConcurrencyControlStrategy(){
			public void notifyClientSideCallStarted(ClientSideCallContext context){}
			public void notifyClientSideCallFinished(ClientSideCallContext context){}
			public void notifyServerSideCallStarted(ServerSideCallContext context){ notices.add("started"); }
			public void notifyServerSideCallFinished(ServerSideCallContext context){ notices.add("finished"); }
		});

		assertSame(failure, assertThrows(IllegalStateException.class, () -> skeleton.getForeignIds(account, new HashMap<String, Object>())).getCause());
		assertEquals(List.of("started", "finished"), notices);
		// One request and one error are expected, both from the single failing call above.
		ServiceStats stats = stats("ForeignIdService", "getForeignIds");
		assertEquals(1, stats.getRequests());
		assertEquals(1, stats.getErrors());
	}

	/**
	 * Returns the first stats entry of subsystem default whose producer id and method name both
	 * match, and fails the test with an AssertionError when there is none.
	 */
	private static ServiceStats stats(String producerId, String method){
		for (IStatsProducer<?> producer : new ProducerRegistryAPIFactory().createProducerRegistryAPI().getAllProducersBySubsystem("default"))
			if (producer.getProducerId().equals(producerId))
				for (ServiceStats stats : producer.getStats())
					if (stats.getName().equals(method))
						return stats;
		throw new AssertionError("no stats of "+producerId+"."+method);
	}

	private static InterceptorResponse response(InterceptorCommand command, Object returnValue, Exception exception){
		InterceptorResponse response = new InterceptorResponse(command);
		response.setReturnValue(returnValue);
		response.setException(exception);
		return response;
	}

	/**
	 * Answers CONTINUE, or the given response, before the servant call and the given response after it.
	 */
	private static ServerSideRequestInterceptor interceptor(InterceptorCommand before, InterceptorResponse after){
		return new ServerSideRequestInterceptor(){
			public InterceptorResponse beforeServantCall(ServerSideCallContext context, InterceptionContext iContext){
				// Any command other than CONTINUE makes the before phase hand back the after
				// response itself, which is how RETURN, OVERWRITE_RETURN_AND_CONTINUE and ABORT
				// take effect before the servant.
				return before==InterceptorCommand.CONTINUE ? new InterceptorResponse(before) : after;
			}
			public InterceptorResponse afterServantCall(ServerSideCallContext context, InterceptionContext iContext){
				return after;
			}
		};
	}
}
