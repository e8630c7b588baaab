package app.feature

/**
 * The service a start-up feature sets up. Declared in the order the features run: the security
 * provider before any network client, logging and crash reporting before the SDKs that may log.
 */
enum class FeatureChannel {
    NETWORK_SECURITY,
    TIMBER,
    CRASHLYTICS,
    BRAZE,
    MIXPANEL,
    BRANCH_IO,
    ZENDESK,
    STUB,
}
