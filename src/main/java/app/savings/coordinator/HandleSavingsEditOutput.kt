package app.savings.coordinator

import com.alleria.wallet.savings.impl.edit.SavingsEditViewState

/**
 * The wrapped output is nullable, so handlers must accept null.
 */
internal data class HandleSavingsEditOutput(val output: SavingsEditViewState?) : SavingsOutput
