/*
 * Wraps the confirmation screen's adjust args, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustArgs

internal data class HandleSavingsConfirmationOutput(val output: SavingsAdjustArgs?) : SavingsOutput
