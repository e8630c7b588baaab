/*
 * Action holding a web address, passed on unchanged as a LaunchWebUrl output.
 */
package app.offers

data class HandleWebUrlClick(val url: String) : OfferAction
