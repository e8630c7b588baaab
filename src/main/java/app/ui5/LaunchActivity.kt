package app.ui5

import android.app.Activity
import android.content.Intent
import app.navigation.sheet.NavigationConfig

/**
 * Starts the activity that [configure] describes: its class, the input handed over under
 * "input_key" and any intent flags; with a result launcher set, it is started for a result.
 */
fun launchActivity(activity: Activity, configure: NavigationConfig.() -> Unit) {
    val config = NavigationConfig().apply(configure)
    val intent = Intent(activity, config.clazz)
    config.input?.let { intent.putExtra("input_key", it) }
    config.flags?.let { intent.addFlags(it) }
    val launcher = config.launcher
    if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
}
