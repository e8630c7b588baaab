/*
 * Sends onboarding identity data to analytics tools: the location id goes to both Crashlytics and
 * Firebase Analytics, and profile details go to the Braze tracker. Neither method keeps state, so
 * they can be called in any order.
 */
package analytics.braze

import android.content.Context
import app.braze.BrazeTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OnboardingAnalytics(
    private val context: Context,
    private val brazeTracker: BrazeTracker
) {

    fun logLocationId(locationId: String) {
        // Submits the location id under the "location_id" key
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("location_id", locationId)

        FirebaseAnalytics.getInstance(context).apply {
            setUserProperty("location_id", locationId)
        }
    }

    suspend fun trackEmail(
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        email: String?,
        status: Boolean = false
    ) {
        brazeTracker.updateUserProfile(
            firstName,
            lastName,
            phone,
            email,
            status
        )
        // A null email is still passed to Braze above, but no Firebase email property is set.
        email?.let { email ->
            FirebaseAnalytics.getInstance(context).apply {
                setUserProperty("email", email)
            }
        }
    }
}
