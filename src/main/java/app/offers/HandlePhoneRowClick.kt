/*
 * Action holding the raw phone text; handling keeps only its digits.
 */
package app.offers

data class HandlePhoneRowClick(val number: String) : OfferAction
