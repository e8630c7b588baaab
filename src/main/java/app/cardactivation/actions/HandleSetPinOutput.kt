/*
 * Wraps a possibly null set-PIN result, which the collector forwards to onDialogOutput.
 */
package app.cardactivation.actions

import pinresult.SetPinResult as SetPinOutput

internal data class HandleSetPinOutput(
    val output: SetPinOutput?
) : CardActivationOutput
