// Stand-in for the Zendesk SDK's zendesk.android.messaging.Messaging (SDK not served on Maven Central): only the members the app calls.
package zendesk.android.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.api.ConversationKitApi
import dto.ThemeDto
import java.util.UUID
import messaging.channel.ChannelConfig
import messaging.settings.MessagingSettings
import messaging.theme.UserColors
import messaging.viewmodel.ConversationIntentBuilder

/** The chat of one channel: opens its messaging screen, with the channel's settings and this install's client id. */
class Messaging internal constructor() {

    /** The channel (the conversation API's app id) this app's chat runs on. */
    internal val channelConfig = ChannelConfig(id = "alleria")

    /** This install's client of the conversation API. */
    internal val clientId: String = UUID.randomUUID().toString()

    /** The colours the integrator gives for light and dark mode; none here, so the channel's apply. */
    internal val userLightColors: UserColors? = null
    internal val userDarkColors: UserColors? = null

    /**
     * The channel's settings as its server holds them: messaging on or off, several conversations a
     * user or one, a pre-chat form or none, and the brand colours of light and dark mode.
     */
    internal suspend fun settings(): MessagingSettings {
        val settings = ConversationKitApi(appId = channelConfig.id).settings().settings
        return MessagingSettings(
            enabled = settings.nativeMessaging.enabled,
            multiConvsEnabled = settings.sunCoConfigDto?.app?.settings?.isMultiConvoEnabled ?: false,
            preChatFormEnabled = settings.sunCoConfigDto?.integration?.preChatFormEnabled ?: false,
            lightColors = colors(settings.lightTheme),
            darkColors = colors(settings.darkTheme),
        )
    }

    private fun colors(theme: ThemeDto) = UserColors(
        Color.parseColor(theme.primaryColor),
        Color.parseColor(theme.onPrimaryColor),
        Color.parseColor(theme.messageColor),
        Color.parseColor(theme.onMessageColor),
    )

    /** Opens the messaging screen over [context]: the signed-in user's conversation. */
    fun showMessaging(context: Context) {
        val intent = ConversationIntentBuilder(context, channelConfig, null).intent
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
