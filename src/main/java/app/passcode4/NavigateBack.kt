package app.passcode4

import app.onboarding.nolocations.NavigationEvent

/** Leaves the screen through the back stack. */
data object NavigateBack : NavigationEvent
