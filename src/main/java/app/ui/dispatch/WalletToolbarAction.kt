package app.ui.dispatch

/** What the wallet toolbar reports to its screen. */
sealed interface WalletToolbarAction {
    /** The card selector in the toolbar was tapped. */
    data object CardSelectorClicked : WalletToolbarAction
}
