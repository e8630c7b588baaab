package app.braze

/**
 * What the app sends to Braze: named events, custom attributes of the current user, the advance
 * request event and the user's profile fields. zentetec.BrazeUserProfileUpdater implements it over
 * the Braze SDK.
 */
interface BrazeTracker {
    fun logEvent(name: String)

    fun logCustomEvent(name: String)

    fun setCustomAttributes(vararg attributes: Pair<String, Number>)

    fun logPayRequestedAdvance(vararg properties: Pair<String, Number>)

    suspend fun updateUserProfile(
        activeUserFirstName: String?,
        activeUserLastName: String?,
        oridin: String?,
        activeUserCountryCode: String?,
        isForceUpdate: Boolean,
    )
}
