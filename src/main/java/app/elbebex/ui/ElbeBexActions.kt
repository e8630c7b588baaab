package app.elbebex.ui

/** What the bank connections screen asks its view model to do. */
interface ElbeBexAction

/** An action that runs again when the user retries (a row tap). */
interface RetryAction : ElbeBexAction

/** Reload the linked banks (after Plaid reported a new or re-linked bank). */
data object ConnectionRetryEvent : ElbeBexAction

/** Continue with the selected account. */
data object ContinueClicked : ElbeBexAction
