/*
 * Output holding a "geo:0,0?q=" search built from an encoded address.
 */
package app.offers

data class LaunchDirectionsApp(val location: String) : OfferOutput
