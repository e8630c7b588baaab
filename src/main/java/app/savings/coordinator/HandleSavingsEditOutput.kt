/*
 * Wraps the edit screen output, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.edit.SavingsEditOutput

internal data class HandleSavingsEditOutput(val output: SavingsEditOutput?) : SavingsOutput
