package app.evvatia

/** View state of the "set up your rewards account" blocker (AccountSetup). */
internal data object ErrorTryAgainState : BlockerViewState

/** View state of the location access blocker (LocationAccess). */
internal data object CardOrderState : BlockerViewState

/** The blocker became visible: track its page view, or log the error it shows. */
internal data object AcceptAction : BlockerAction

/** The blocker's close: leave the rewards flow. */
internal data object AdvanceDetailsAction : BlockerAction

/** The location blocker's primary button: ask for the location permission. */
internal data object CallbackAction : BlockerAction

/** The error blocker's retry button. */
internal data object DecisionEventAction : BlockerAction

/** Ask the system for the location permission. */
internal data object RequestLocationPermission : BlockerEffect

/** The permission was refused for good: explain why it is needed and offer the system settings. */
internal data object ShowLocationRationale : BlockerEffect
