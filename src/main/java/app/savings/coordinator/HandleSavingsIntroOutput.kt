/*
 * Wraps the intro screen output, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput

internal data class HandleSavingsIntroOutput(val output: SavingsIntroOutput?) : SavingsOutput
