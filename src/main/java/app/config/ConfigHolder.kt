package app.config

import android.app.Activity
import zendesk.android.Zendesk

/** Global app configuration: gives the navigators that screens outside the home module call. */
object ConfigHolder {

    /** Opens the chat (Zendesk's messaging screen) for the signed-in user; the caller decides whether to finish. */
    class HomeNavigator {
        fun navigate(activity: Activity) {
            Zendesk.getInstance().messaging.showMessaging(activity)
        }
    }

    class Config {
        val homeNavigator: HomeNavigator = HomeNavigator()
    }

    private val config = Config()

    @JvmStatic
    fun get(): Config = config
}
