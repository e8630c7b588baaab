/*
 * Wraps the auto-contributions view state, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState

internal data class HandleAutoContributionsOutput(val output: AutoContributionsViewState?) :
    SavingsOutput
