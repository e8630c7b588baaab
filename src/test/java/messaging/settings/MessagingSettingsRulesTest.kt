package messaging.settings

import app.api.ConversationKitApi
import conversation.repository.QueueSource
import dto.RestRetryPolicyDtoSerializer
import dto.SettingsResponseDtoSerializer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import messaging.viewmodel.CONVERSATION_SCREEN
import messaging.viewmodel.ScreenResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import zendesk.android.Zendesk

/** The chat channel's settings: how the settings DTOs decode the server's answer, and what its settings choose. */
@RunWith(RobolectricTestRunner::class)
class MessagingSettingsRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    private val json = ConversationKitApi.json
    private val theme = """{"primary_color":"#17494D","on_primary_color":"#FFFFFF","message_color":"#E9EBED","on_message_color":"#2F3941"}"""

    private fun settings(nativeMessaging: String?) =
        """{"settings":{"identifier":null,"light_theme":$theme,"dark_theme":$theme,"attachments_enabled":true""" +
            (nativeMessaging?.let { ""","native_messaging":$it""" } ?: "") + "}}"

    @Test
    fun nativeMessagingIsRequiredAndTheOptionalSettingsFallBackToNull() {
        val decoded = json.decodeFromString(SettingsResponseDtoSerializer, settings("""{"enabled":false}""")).settings
        assertFalse(decoded.nativeMessaging.enabled)
        assertNull(decoded.nativeMessaging.integrationId)
        assertNull(decoded.showZendeskLogo)
        assertNull(decoded.sunCoConfigDto)
        assertNull(decoded.attachmentRulesDto)
        val missing = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(SettingsResponseDtoSerializer, settings(null))
        }
        assertTrue(missing.message, missing.message!!.contains("native_messaging"))
    }

    @Test
    fun aRetryPolicyNeedsItsIntervalsBackoffAndMaxRetries() {
        val policy = json.decodeFromString(RestRetryPolicyDtoSerializer,
            """{"intervals":{"regular":15,"aggressive":1},"backoffMultiplier":2,"maxRetries":5}""")
        assertEquals(listOf(15, 1, 2, 5), listOf(policy.intervals.regular, policy.intervals.aggressive, policy.backoffMultiplier, policy.maxRetries))
        val missing = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(RestRetryPolicyDtoSerializer, """{"intervals":{"regular":15,"aggressive":1},"backoffMultiplier":2}""")
        }
        assertTrue(missing.message, missing.message!!.contains("maxRetries"))
    }

    @Test
    fun theChannelsServerSettingsChooseBetweenTheListAndTheConversation() = runBlocking {
        BackendServer.reset()
        SignedIn.user(account = false)
        SignedIn.component().createSupportHelper().submit()
        val conversations = QueueSource(ConversationKitApi(appId = "alleria"), Zendesk.getInstance().jwt!!, "client-1")
        val messaging = Zendesk.getInstance().messaging
        assertFalse(ScreenResolver(conversations, messaging.settings()).isEligible())
        BackendServer.chatSettings("alleria", true, true, false)
        assertTrue(ScreenResolver(conversations, messaging.settings()).isEligible())
        BackendServer.chatSettings("alleria", false, true, false)
        assertEquals(CONVERSATION_SCREEN, ScreenResolver(conversations, messaging.settings()).isNotificationEligible())
    }
}
