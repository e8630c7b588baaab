/*
 * Sets up the Braze SDK when this feature channel is initialized. It builds a config, configures
 * Braze with it, registers the shared in-app message listener and sets the SDK log level. It then
 * wires session handling and in-app message registration into every activity's lifecycle. The
 * context must be the Application, because it is cast to Application to register those callbacks.
 */
package app.braze.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import app.feature.BrazeFeature
import app.feature.FeatureChannel
import app.theme.DarkModeCheck
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import config.BranchBuildConfig
import kotlin.reflect.KClass

/**
 * Configures the Braze SDK, its in-app message listener and its activity lifecycle callbacks.
 */
class BrazeInitializer(
    private val context: Context,
    private val branchBuildConfig: BranchBuildConfig,
    private val blocklist: Set<KClass<out Activity>>,
    private val brazeMessageManagerListener: BrazeInAppMessageListener,
    private val isDarkModeEnabled: DarkModeCheck,
) : BrazeFeature() {

    override val channel: FeatureChannel = FeatureChannel.BRAZE

    override fun initialize() {
        val brazeConfigBuilder = BrazeConfig.Builder()
        // The custom web view activity is set only when dark mode is off; otherwise the builder
        // leaves that setting untouched.
        if (!isDarkModeEnabled.isEnabled()) {
            brazeConfigBuilder.setCustomWebViewActivityClass(BrazeWebViewActivity::class.java)
        }

        Braze.configure(
            context,
            brazeConfigBuilder.build()
        )

        // route in-app message display through our listener
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(
            brazeMessageManagerListener
        )

        // hook up our logging scheme
        BrazeLogger.logLevel = Log.ERROR

        // activity classes taken from the blocklist
        val ignoredActivityClasses = blocklist.mapTo(HashSet<Class<*>>()) { it.java }
        (context as Application).registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                ignoredActivityClasses,
                HashSet()
            )
        )
    }
}
