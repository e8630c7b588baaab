package app.map

/** Pull to refresh. */
data object RefreshPulled : MapEvent

/** The help / support link. */
data object SupportClicked : MapEvent

/** "View all" of the nearby offers. */
data object ViewAllNearbyClicked : MapEvent

/** "View all" of the online offers. */
data object ViewAllOnlineClicked : MapEvent

/** "View all" of the exclusive offers. */
data object ViewAllExclusiveClicked : MapEvent

/** The earned-rewards balance card. */
data object GalriViaBalanceClicked : MapEvent
