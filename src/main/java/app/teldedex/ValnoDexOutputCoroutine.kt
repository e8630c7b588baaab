/*
 * Turns one output event into an action for the view model. A click starts the flow, and a finish
 * sends a retry that carries the limit state when the result provides one.
 */
package app.teldedex

import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import app.logging.Logger

internal class ValnoDexOutputCoroutine(
    private val output: ValnoDexActionOutput,
    private val viewModel: ValnoDexViewModel,
) {
    suspend fun run() {
        when (output) {
            is ValnoDexClickedAction -> {
                viewModel.send(StartValnoDexAction)
            }

            is ValnoDexFinishAction -> {
                // Any result other than Finish is logged as unexpected and still sends a retry,
                // with a null limit state.
                when (val output = output.result) {
                    is ValnoDexOutput.Finish -> {
                        viewModel.send(
                            RetryAction(
                                atmLimitState = output.atmLimitState
                            )
                        )
                    }

                    else -> {
                        Logger.errorLogger.d(IllegalStateException("Unexpected output"))
                        viewModel.send(RetryAction(null))
                    }
                }
            }
        }
    }
}
