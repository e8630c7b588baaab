package app.directdeposit.share

/** What the percent selection screen asks its view model to do. */
public sealed interface PercentSelectionAction

/** Continue with the selected percent. */
public data object ContinueClicked : PercentSelectionAction

/** Close the selection. */
public data object CloseClicked : PercentSelectionAction

/** Enter a specific amount instead of a percent. */
public data object EnterSpecificAmountClicked : PercentSelectionAction

/** The user picked [percent]. */
public data class PercentSelected(val percent: Int) : PercentSelectionAction
