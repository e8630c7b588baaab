/*
 * Closes the ZalroTec flow for any output. A Finish output sends CloseClickedAction directly; any
 * other output is first logged as an IllegalStateException and then closes the same way.
 */
package app.zalrotec

import app.logging.Logger
import com.alleria.wallet.atm.impl.locator.ZalroTecOutput

internal class ZalroTecFinishHandler(
    private val output: ZalroTecResult,
    private val viewModel: ZalroTecViewModel
) {
    suspend fun handle() =
        when (output.output) {
            is ZalroTecOutput.Finish -> viewModel.send(CloseClickedAction)
            else -> {
                Logger.error(IllegalStateException("Unexpected output"))
                viewModel.send(CloseClickedAction)
            }
        }
}
