/*
 * Input wrapping a PricingError whose position selects the toast in HandlePadInputCoroutine.
 */
package app.garrevo.pad

import pricing.PricingError

data class HandleNumberPadToast(val error: PricingError) : SavingsInput
