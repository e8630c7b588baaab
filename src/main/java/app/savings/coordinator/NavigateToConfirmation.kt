/*
 * Navigation event carrying only a SavingsConfirmationInput, with no default values.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput

internal data class NavigateToConfirmation(val input: SavingsConfirmationInput) : SavingsNavEvent
