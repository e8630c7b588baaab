/*
 * Wraps the adjust screen output, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput

internal data class HandleSavingsInputOutput(val output: SavingsAdjustOutput?) : SavingsOutput
