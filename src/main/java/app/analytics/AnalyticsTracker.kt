/*
 * Sets up one of three integrations, picked by the public constructor used. Each constructor
 * stores a kind code, the two objects initialize needs and the reported channel; initialize
 * switches on that code and casts those objects back. Kind 0 sends the location id to
 * OnboardingAnalytics and tags Crashlytics with the locale, kind 1 plants a Timber tree, and kind
 * 2 configures Branch with the Mixpanel distinct id.
 */
package app.analytics

import android.content.Context

import app.feature.BrazeFeature
import app.feature.FeatureChannel

import app.location.ScopeMarker

import app.repository.LocationPreferencesStore

import app.logging.LoggingEventListener

import app.logging.LoggingTree

import analytics.braze.OnboardingAnalytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.branch.referral.Branch

import timber.log.Timber

import java.util.Locale

internal class AnalyticsTracker private constructor(private val kind: Int, private val context: Any, private val dependency: Any, private val type: FeatureChannel) : BrazeFeature() {

    constructor(firebaseTracker: OnboardingAnalytics, locationRepository: ScopeMarker) : this(0, firebaseTracker, locationRepository, FeatureChannel.CRASHLYTICS)

    constructor(context: Context, mixpanelAPI: MixpanelAPI) : this(2, context, mixpanelAPI, FeatureChannel.BRANCH_IO)

    constructor(context: Context, loggingEventListener: LoggingEventListener) : this(1, context, loggingEventListener, FeatureChannel.TIMBER)

    override val channel: FeatureChannel
        get() = type

    override fun initialize() {
        // Kind numbers don't follow constructor order: the Mixpanel constructor is kind 2, handled
        // by the else branch.
        when (this.kind) {
            0 -> {
                (this.context as OnboardingAnalytics).logLocationId((this.dependency as LocationPreferencesStore).getPreferences().locationId)
                val localeString: String = Locale.getDefault().toString()
                // Default locale string, for example en_US.
                FirebaseCrashlytics.getInstance().setCustomKey("locale", localeString)
            }
            1 -> {
                // 2 is ApplicationInfo.FLAG_DEBUGGABLE
                if (((this.context as Context).applicationInfo.flags and 2) != 0) {
                    // Timber keeps every planted tree, so calling initialize again adds a second
                    // tree and doubles each log line.
                    Timber.plant(LoggingTree(this.dependency as LoggingEventListener))
                } else {
                    Timber.plant(LogForwardingTree(FirebaseCrashlytics.getInstance()))
                }
            }
            else -> {
                Branch.getAutoInstance(this.context as Context)
                val branch: Branch = Branch.getInstance()
                branch.setRequestMetadata("\$mixpanel_distinct_id", (this.dependency as MixpanelAPI).distinctId)
                branch.setNetworkTimeout(40000)
                branch.setRetryCount(5)
            }
        }
    }
}
