/*
 * An event carrying the url the screen asks to open.
 */
package app.ui.events

data class HandleLearnMoreClick(val url: String) : InstantTransferUpsellEvent
