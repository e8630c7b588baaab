package app.navigation.events

/** Leave the add-workplace flow. */
data object Close : AddWorkplaceEvent

/** Open the external help page. */
data object OpenHelp : AddWorkplaceEvent

/** The user is not on the location's roster: show the generic mismatch screen. */
data object NavigateToRosterMismatch : AddWorkplaceEvent
