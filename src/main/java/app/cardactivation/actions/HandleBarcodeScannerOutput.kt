/*
 * Wraps a possibly null scanner result, which the collector forwards to onBarcodeScannerOutput.
 */
package app.cardactivation.actions

import com.alleria.scanner.api.BarcodeScannerOutput

internal data class HandleBarcodeScannerOutput(
    val output: BarcodeScannerOutput?
) : CardActivationOutput
