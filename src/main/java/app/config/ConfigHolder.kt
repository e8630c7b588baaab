package app.config

import android.app.Activity
import app.home.startup.SessionPlaceholder
import app.ui5.openHomeActivity

/** Global app configuration: gives the navigators that screens outside the home module call. */
object ConfigHolder {

    /** Opens the home screen (com.alleria.home.impl.HomeActivity); the caller decides whether to finish. */
    class HomeNavigator {
        fun navigate(activity: Activity) {
            openHomeActivity(SessionPlaceholder(), activity, finishCurrent = false)
        }
    }

    class Config {
        val homeNavigator: HomeNavigator = HomeNavigator()
    }

    private val config = Config()

    @JvmStatic
    fun get(): Config = config
}
