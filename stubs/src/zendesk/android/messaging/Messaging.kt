// Stand-in for the Zendesk SDK's zendesk.android.messaging.Messaging (SDK not served on Maven Central): only the members the app calls.
package zendesk.android.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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

    /** The channel's settings: one conversation a user, no pre-chat form, Zendesk's default brand colours. */
    internal val settings = MessagingSettings(
        enabled = true,
        multiConvsEnabled = false,
        preChatFormEnabled = false,
        lightColors = UserColors(Color.parseColor("#17494D"), Color.WHITE, Color.parseColor("#E9EBED"), Color.parseColor("#2F3941")),
        darkColors = UserColors(Color.parseColor("#5EAE91"), Color.BLACK, Color.parseColor("#2F3941"), Color.WHITE),
    )

    /** Opens the messaging screen over [context]: the signed-in user's conversation. */
    fun showMessaging(context: Context) {
        val intent = ConversationIntentBuilder(context, channelConfig, null).intent
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
