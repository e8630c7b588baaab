package app.navigation.events

import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput

/** Navigate to the location passcode */
data class NavigateToLocationPasscode(val input: LocationPasscodeInput) : AddWorkplaceEvent
