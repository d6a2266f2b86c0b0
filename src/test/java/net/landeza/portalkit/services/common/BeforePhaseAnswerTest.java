/*
 * Checks, for one remote method of each of six skeletons, that a server-side interceptor answering
 * before the servant decides the reply, which is the answer followed by the context. The skeletons
 * are called directly in-process, without RMI export, around proxies that fail the test on any
 * invocation. Each case runs once for every command in AnsweringInterceptor.ANSWERS, with the
 * interceptor registered only for that command's block.
 */
package net.landeza.portalkit.services.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import net.landeza.portalkit.services.accountarchive.AccountArchiveService;
import net.landeza.portalkit.services.accountarchive.generated.RemoteAccountArchiveServiceSkeleton;
import net.landeza.portalkit.services.accountsettings.AccountSettingsService;
import net.landeza.portalkit.services.accountsettings.generated.RemoteAccountSettingsServiceSkeleton;
import net.landeza.portalkit.services.approval.ApprovalService;
import net.landeza.portalkit.services.approval.TicketBO;
import net.landeza.portalkit.services.approval.generated.RemoteApprovalServiceSkeleton;
import net.landeza.portalkit.services.authentication.SecretKeyAuthenticationService;
import net.landeza.portalkit.services.authentication.generated.RemoteSecretKeyAuthenticationServiceSkeleton;
import net.landeza.portalkit.services.online.OnlineService;
import net.landeza.portalkit.services.online.generated.RemoteOnlineServiceSkeleton;
import net.landeza.portalkit.services.personaldata.PersonalDataService;
import net.landeza.portalkit.services.personaldata.generated.RemotePersonalDataServiceSkeleton;

import org.distributeme.core.interceptor.InterceptorCommand;
import org.junit.jupiter.api.Named;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * A before-phase interceptor's answer is the skeletons' reply, and their servants are not called.
 */
class BeforePhaseAnswerTest{
	/**
	 * Hides each skeleton's type and method behind one call that takes the context and returns the
	 * reply list.
	 */
	interface SkeletonCall{
		List<?> call(Map<String, String> context) throws Exception;
	}

	/**
	 * Named gives each case a readable name in the parameterized test report.
	 */
	static List<Named<SkeletonCall>> calls(){
		AccountId id = new AccountId("42");
		return List.of(
			Named.of("account archive", context -> new RemoteAccountArchiveServiceSkeleton(servantNotCalled(AccountArchiveService.class)).saveCustomNote(id, "note", context)),
			Named.of("account settings", context -> new RemoteAccountSettingsServiceSkeleton(servantNotCalled(AccountSettingsService.class)).getAllDataspaces(id, context)),
			Named.of("approval", context -> new RemoteApprovalServiceSkeleton(servantNotCalled(ApprovalService.class)).createTicket(new TicketBO(), context)),
			Named.of("authentication", context -> new RemoteSecretKeyAuthenticationServiceSkeleton(servantNotCalled(SecretKeyAuthenticationService.class)).setPassword(id, "secret", context)),
			Named.of("online", context -> new RemoteOnlineServiceSkeleton(servantNotCalled(OnlineService.class)).notifyLoggedIn(id, context)),
			Named.of("personal data", context -> new RemotePersonalDataServiceSkeleton(servantNotCalled(PersonalDataService.class)).get(id, context)));
	}

	@ParameterizedTest
	@MethodSource("calls")
	void answerIsTheReplyAndSkipsTheServant(SkeletonCall skeleton) throws Exception{
		Map<String, String> context = Map.of("caller", "test");
		for (InterceptorCommand command : AnsweringInterceptor.ANSWERS)
			try (AnsweringInterceptor answer = AnsweringInterceptor.register(command, "cached")){
				// Whatever the method's own result type, the reply must be exactly "cached"
				// followed by the same context.
				assertEquals(List.of("cached", context), skeleton.call(context));
			}
	}

	private static <T> T servantNotCalled(Class<T> service){
		// Any call on the proxy, including toString, equals and hashCode, which a proxy also
		// forwards to its handler, fails the test with AssertionError.
		return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
			throw new AssertionError("servant called: "+method.getName());
		}));
	}
}
