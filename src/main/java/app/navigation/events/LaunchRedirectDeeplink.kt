package app.navigation.events

/**
 * Effect to launch a redirect deeplink for the selected organization.
 */
data class LaunchRedirectDeeplink(val deeplink: String, val selectedOrgName: String?) :
    AddWorkplaceEvent
