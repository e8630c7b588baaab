/*
 * Holds an optional co-brand logo URL and optional masked account number.
 */
package app.ui.dispatch

data class WalletToolbarRowViewState(
    val coBrandLogoUrl: String?,
    val maskedAccountNumber: String?
)
