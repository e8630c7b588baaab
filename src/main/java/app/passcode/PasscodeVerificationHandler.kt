package app.passcode

import com.alleria.valvirix.api.ValviRixCoordinatorOutput
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the screen to run the passcode lock and hands its result back: a view model emits on
 * [requests], the screen opens the lock and emits its output on [results].
 */
interface PasscodeVerificationHandler {
    val requests: MutableSharedFlow<Unit>
    val results: MutableSharedFlow<ValviRixCoordinatorOutput>

    /** Requests a passcode check and waits for it: [onSuccess] gets the passcode. */
    suspend fun awaitResult(onSuccess: suspend (String) -> Unit, onFailure: suspend () -> Unit)
}
