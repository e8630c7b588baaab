/*
 * Sends app events and user identity to Mixpanel and keeps session-wide super properties there.
 * Most tracking methods build a fixed event name and a small property map, then pass it through
 * sendEvent, which hands the map to Mixpanel's trackMap. trackLocationSession first identifies the
 * user, then reads the stored location and organization ids and registers them with the session
 * id, so later events carry them. The screen-reader and language setters add further super
 * properties on their own, and flush sends queued events.
 */
package analytics

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.auth.AuthHandler
import contracts.LocationPreferencesSource
import contracts.UserDataSource
import app.logging.Logger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.repository.OrganizationsRepository
import app.session.SessionIdHandler
import app.tracking.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject

class EventTracker(
    private val mixpanel: MixpanelAPI,
    private val locationPreferences: LocationPreferencesSource,
    private val organizationData: OrganizationsRepository,
    private val userPreferences: UserDataSource,
    private val authHandler: AuthHandler,
    private val session: SessionIdHandler,
    private val context: Context,
) : AnalyticsTracker {

    override fun trackKycFailure(errorDetail: String?) {
        // A null detail is recorded as the under-age case; any non-null detail, even an empty one,
        // goes out as error_detail instead.
        if (errorDetail == null) {
            sendEvent("branch_card_failed_kyc", mapOf("under_age" to true))
        } else {
            sendEvent("branch_card_failed_kyc", mapOf("error_detail" to errorDetail))
        }
    }

    override fun trackDialogView(title: String, message: String, className: String?) {
        val event = "general:miscellaneous|dialog.pageview"
        // className may be null; the key is still put in the map with a null value rather than
        // left out.
        sendEvent(event, mapOf("title" to title, "message" to message, "class" to className))
    }

    override fun trackEvent(eventName: String) {
        // Skipped entirely while the user has opted out of tracking; the cast selects the
        // JSONObject overload of track, so the event is sent with no properties.
        if (!mixpanel.hasOptedOutTracking()) {
            mixpanel.track(eventName, null as JSONObject?)
        }
    }

    override fun sendEvent(eventName: String, params: Map<String, Any?>) {
        mixpanel.trackMap(eventName, params)
    }

    override fun trackLocationPermission(event: String, foreground: Boolean) {
        sendEvent(event, mapOf("for_current_location" to foreground))
    }

    override fun trackResultCode(resultCode: Int, eventName: String) {
        sendEvent(eventName, mapOf("result_code" to resultCode))
    }

    override fun trackOfferDetails(merchantName: String, merchantId: String, offerType: String) {
        val event = "rewards:offerDetails|root:pageview"
        sendEvent(event, mapOf("merchant_name" to merchantName, "merchant_id" to merchantId, "offer_type" to offerType))
    }

    override fun trackErrorPage(title: String, message: String, className: String?) {
        val event = "general:tab|error.pageview"
        sendEvent(event, mapOf("title" to title, "message" to message, "class" to className))
    }

    suspend fun identifyUser(mixpanel: MixpanelAPI) {
        val userData = userPreferences.getData()
        val userId = authHandler.getUserId()

        // With an empty user id, nothing is identified and no people properties are set.
        if (userId.isNotEmpty()) {
            with(mixpanel) {
                identify(userId)
            }
            // The property name comes first and the value second; the dollar-prefixed names are
            // escaped so Kotlin does not read them as string templates.
            with(mixpanel.people) {
                set("\$name", userData.userName)
                set("\$email", userData.userEmail)
                set("\$phone", userData.userPhone)
                set("user_id", userId)
            }
        }
    }

    // Registers the location, organization and session ids as super properties.
    override suspend fun trackLocationSession() {
        // Identification runs first, so the super properties below are registered after the user
        // id is set.
        identifyUser(mixpanel)
        val locationId = locationPreferences.getPreferences().locationId
        val orgId = organizationData.organizationLocalStorage.getPreferences().orgId
        // JSONObject.put throws only for invalid values, such as non-finite numbers; in that case
        // the error is logged and no super properties are registered.
        try {
            val superProperties = JSONObject().apply {
                put("location_id", locationId)
                put("org_id",orgId)
                put("session_id", session.sessionId)
            }
            mixpanel.registerSuperProperties(superProperties)

        } catch (e: JSONException) {
            Logger.log(e)
        }
    }

    /** Registers whether a screen reader (touch exploration) is on, as a super property. */
    fun setScreenReaderEnabledProperty() {
        // getSystemService may return null or another type; the safe cast and the false default
        // turn both cases into false.
        val accessibility = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val enabled = accessibility?.isTouchExplorationEnabled ?: false
        mixpanel.registerSuperProperties(JSONObject().put("screen_reader_enabled", enabled))
    }

    /** Registers the app's language tag (for example "en-US") as a super property. */
    fun setLanguageProperty(tag: String) {
        mixpanel.registerSuperProperties(JSONObject().put("language", tag))
    }

    /** Sends the events tracked so far. */
    suspend fun flush() {
        mixpanel.flush()
    }
}
