/*
 * awaitResult makes a round trip: it signals a request, then waits for the first coordinator
 * output and routes it to a callback.
 */
package app.passcode

import com.alleria.valvirix.api.ValviRixCoordinatorOutput
import com.alleria.valvirix.api.ValviRixCoordinatorOutput.Success
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class ResultCollector : PasscodeVerificationHandler {
    override val requests = MutableSharedFlow<Unit>()
    override val results = MutableSharedFlow<ValviRixCoordinatorOutput>()

    override suspend fun awaitResult(onSuccess: suspend (String) -> Unit, onFailure: suspend () -> Unit) {
        requests.emit(Unit)

        // Only a Success carries the passcode; every other output goes to onFailure.
        when (val output = results.first()) {
            is Success -> onSuccess(output.passcode)
            else -> onFailure()
        }
    }
}
