/*
 * Registers the analytics feature on the Mixpanel channel and, when initialized, starts the
 * tracker's session setup in the background. Of the constructor values, only the tracker and
 * dispatcher are used here.
 */
package analytics

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Context
import app.auth.AuthHandler
import app.feature.BrazeFeature
import app.feature.FeatureChannel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.remoteconfig.RemoteConfigManager
import app.theme.ThemeMarker
import config.BranchBuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsProvider(
    private val mixpanelAPI: MixpanelAPI,
    private val eventTracker: EventTracker,
    private val authHandler: AuthHandler,
    private val dispatcher: CoroutineDispatcher
) : BrazeFeature() {

    override val channel: FeatureChannel
        get() = FeatureChannel.MIXPANEL

    override fun initialize() {
        // The launch returns at once, so identification and super properties may arrive after
        // initialize() has returned; the new scope is not kept.
        CoroutineScope(dispatcher).launch { eventTracker.trackLocationSession() }
    }
}
