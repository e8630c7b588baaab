/*
 * Sends the stored success output into the handler's results stream; emit must run in a coroutine.
 */
package app.passcode

import com.alleria.valvirix.api.ValviRixCoordinatorOutput

internal class PasscodeSuccessEmitter(
    private val source: PasscodeVerificationHandler,
    private val success: ValviRixCoordinatorOutput.Success,
) {

    suspend fun emit() {
        source.results.emit(success)
    }
}
