/*
 * Continue event carrying the entered amount and an optional transfer fee.
 */
package app.garrevo.pad

data class ContinueClicked(
    val transferFeeInCents: Int?,
    val amount: Double
) : SavingsEvent
