/*
 * Wraps the landing screen output, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput

internal data class HandleSavingsLandingOutput(val output: SavingsLandingOutput?) : SavingsOutput
