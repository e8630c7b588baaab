package app.ui.events

/** The upsell screen became visible. */
data object PageViewEvent : InstantTransferUpsellEvent

/** The user tapped the primary button (use instant transfer). */
data object PrimaryTapEvent : InstantTransferUpsellEvent

/** The user tapped the secondary button (wait). */
data object SecondaryTapEvent : InstantTransferUpsellEvent

/** The user closed the upsell screen. */
data object CancelEvent : InstantTransferUpsellEvent
