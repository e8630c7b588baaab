package app.compose.screens2

/**
 * Actions the set-PIN screen and its web view send to SetPinViewModel.
 */
sealed interface SetPinAction

/** The user leaves the screen; the view model reports the outcome. */
data object SubmitPinAction : SetPinAction

/** Starts the PIN flow by fetching the widget token. */
data object ConfirmAction : SetPinAction

/** The widget page finished loading; the loading indicator goes away. */
data object ClearRedirectAction : SetPinAction
