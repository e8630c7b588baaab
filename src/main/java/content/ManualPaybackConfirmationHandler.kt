/*
 * Maps one manual-payback input to a single view-model action: paying all transactions, refreshing
 * the total, or emitting CloseClicked for the screen's owner.
 */
package content

import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput

internal class ManualPaybackConfirmationHandler(
    private val input: ManualPaybackInput,
    private val handler: ManualPaybackConfirmationViewModel,
) {
    suspend fun handle() {
        when (input) {
            is PayAllInput -> handler.payAllTransactions()
            is CloseInput -> handler.emit(SendOutput(ManualPaybackConfirmationOutput.CloseClicked))
            is RefreshTotalInput -> handler.refreshTotal()
        }
    }
}
