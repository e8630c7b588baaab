/*
 * Output holding the web address passed straight through from HandleWebUrlClick.
 */
package app.offers

data class LaunchWebUrl(val url: String) : OfferOutput
