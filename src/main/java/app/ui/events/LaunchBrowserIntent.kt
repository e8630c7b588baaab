/*
 * An effect asking the view to open the given url.
 */
package app.ui.events

data class LaunchBrowserIntent(val url: String) : InstantTransferUpsellEffect
