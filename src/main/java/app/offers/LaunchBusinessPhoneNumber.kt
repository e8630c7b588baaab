/*
 * Output holding a "tel:" URI built from the digits of the tapped number.
 */
package app.offers

data class LaunchBusinessPhoneNumber(val number: String) : OfferOutput
