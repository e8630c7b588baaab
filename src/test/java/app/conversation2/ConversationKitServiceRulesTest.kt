package app.conversation2

import app.action.CheckForPersistedUserResult
import app.action.CreateUser
import app.action.CreateUserResult
import app.action.FetchCurrentUserAction
import app.action.LoginUser
import app.action.LoginUserResult
import app.action.NoOpResult
import app.action.GetConversation
import app.action.UnauthorizedResult
import app.api.ConversationKitApi
import app.model.JwtToken
import app.model.Outcome
import app.model.User
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import zendesk.android.Zendesk
import zendesk.conversationkit.android.internal.exception.JwtIsExpiredException

/**
 * The conversation kit's user rules, through the service the chat logs in with: a messaging JWT logs the user in
 * (and keeps them), an expired JWT is refused before any call, a JWT the server does not accept is unauthorized,
 * and an anonymous user is created from the client alone.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationKitServiceRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    private fun service() = conversationKitService(ConversationKitApi(appId = "alleria"), "client-1")

    /** A messaging JWT of the same shape as the app's server issues, naming [externalId], expiring at [exp] (seconds). */
    private fun jwt(externalId: String, exp: Long?): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val claims = "{\"external_id\":\"$externalId\"" + (exp?.let { ",\"exp\":$it" } ?: "") + "}"
        return b64.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." + b64.encodeToString(claims.toByteArray()) + ".sig"
    }

    @Test
    fun aMessagingJwtLogsTheUserInAndKeepsThemWhileExpiredOrUnknownJwtsAreRefused() = runBlocking {
        BackendServer.reset()
        val userId = SignedIn.user(account = false)
        SignedIn.component().createSupportHelper().submit()
        val token = Zendesk.getInstance().jwt!!
        val service = service()

        val login = service.dispatch(LoginUser(token)) as LoginUserResult
        val user = (login.result as Outcome.Success).value as User
        assertEquals(userId, user.userId)
        assertEquals(JwtToken(token), user.jwt)
        val kept = service.dispatch(FetchCurrentUserAction) as CheckForPersistedUserResult
        assertEquals(user, kept.user)
        assertEquals("client-1", kept.clientId)
        // Logged in again (another installation), the same user is the same app user.
        val again = conversationKitService(ConversationKitApi(appId = "alleria"), "client-2").dispatch(LoginUser(token)) as LoginUserResult
        assertEquals(user.id, ((again.result as Outcome.Success).value as User).id)

        val expired = service.dispatch(LoginUser(jwt(userId, System.currentTimeMillis() / 1000 - 60))) as UnauthorizedResult
        assertTrue((expired.result as Outcome.Failure).error is JwtIsExpiredException)
        val unknown = service.dispatch(LoginUser(jwt("nobody", null))) as UnauthorizedResult
        assertEquals(401, ((unknown.result as Outcome.Failure).error as HttpException).code())
        val malformed = service.dispatch(LoginUser("not-a-jwt")) as LoginUserResult
        assertTrue(malformed.result is Outcome.Failure)
        // A refused login leaves the user logged in before.
        assertEquals(user, (service.dispatch(FetchCurrentUserAction) as CheckForPersistedUserResult).user)
    }

    @Test
    fun anAnonymousUserIsCreatedFromTheClientAloneAndUnhandledActionsAnswerNothing() = runBlocking {
        BackendServer.reset()
        val service = service()
        assertNull((service.dispatch(FetchCurrentUserAction) as CheckForPersistedUserResult).user)

        val created = service.dispatch(CreateUser()) as CreateUserResult
        val user = (created.result as Outcome.Success).value as User
        assertNull(user.userId)
        assertNotNull(user.sessionToken)
        assertEquals(user, (service.dispatch(FetchCurrentUserAction) as CheckForPersistedUserResult).user)

        assertEquals(NoOpResult, service.dispatch(GetConversation("any")))
    }
}
