package app.navigation.events

/** Effect to navigate to the sign up redirect for an organization */
data class NavigateToSignUpRedirect(val organizationName: String, val logoUrl: String?) :
    AddWorkplaceEvent
