package app.onboarding.nolocations

import app.parcel2.AccountOption

/**
 * Carries the dialog content taken from a failed location load.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) :
    NavigationEvent
