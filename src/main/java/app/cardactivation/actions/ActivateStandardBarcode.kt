/*
 * Carries a scanned barcode and a deep-link flag; the collector hands the whole object to
 * lookUpCardNumber.
 */
package app.cardactivation.actions

internal data class ActivateStandardBarcode(
    val barcode: String,
    val forDeepLink: Boolean
) : CardActivationOutput
