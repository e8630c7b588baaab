package app.home.startup

import com.alleria.home.impl.HomeActivity

/**
 * Updates the night mode of the home screen.
 */
class NightModeUpdateTask(private val activity: HomeActivity) {

    suspend fun run() {
        // Every run applies the theme again, passing null.
        activity.updateNightMode.applyTheme(null)
    }
}
