package app.tracking

/**
 * What the app reports to analytics: named events, with or without properties, and the few events
 * with a fixed shape.
 */
interface AnalyticsTracker {
    fun trackKycFailure(errorDetail: String?)

    fun trackDialogView(title: String, message: String, className: String?)

    fun trackEvent(eventName: String)

    fun sendEvent(eventName: String, params: Map<String, Any?>)

    fun trackLocationPermission(event: String, foreground: Boolean)

    fun trackResultCode(resultCode: Int, eventName: String)

    fun trackOfferDetails(merchantName: String, merchantId: String, offerType: String)

    fun trackErrorPage(title: String, message: String, className: String?)

    suspend fun trackLocationSession()
}
