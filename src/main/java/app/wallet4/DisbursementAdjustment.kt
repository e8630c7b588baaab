/*
 * Immutable pairing of a text label with an integer amount.
 */
package app.wallet4

data class DisbursementAdjustment(
    val label: String,
    val amount: Int
)
