package analytics.braze

import android.content.Context
import braze.BrazeTracker
import com.google.firebase.analytics.FirebaseAnalytics

class OnboardingAnalytics(
    private val context: Context,
    private val brazeTracker: BrazeTracker
) {

    fun logLocationId(locationId: String) {
        // Submits the location id under the "location_id" key
        val core = Ei.c_2.a().a
        // The same key goes to both trackers so their user properties line up.
        core.o.a.a(A.h_2(core, "location_id", locationId, 5))

        FirebaseAnalytics.getInstance(context).apply {
            setUserProperty("location_id", locationId)
        }
    }

    suspend fun trackEmail(
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?,
        status: Boolean
    ) {
        brazeTracker.updateUserProfile(
            firstName,
            lastName,
            phone,
            email,
            status
        )
        // Firebase gets the email only when it is non-null; the profile update always runs, nulls
        // included.
        email?.let { email ->
            FirebaseAnalytics.getInstance(context).apply {
                setUserProperty("email", email)
            }
        }
    }
}
