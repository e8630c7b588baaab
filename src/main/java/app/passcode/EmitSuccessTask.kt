/*
 * Emits a coordinator Success into the handler's results flow, the flow
 * ResultCollector.awaitResult reads with first() to deliver the passcode.
 */
package app.passcode

import com.alleria.valvirix.api.ValviRixCoordinatorOutput
import kotlinx.coroutines.CoroutineScope

internal class EmitSuccessTask(
    private val host: PasscodeVerificationHandler,
    private val success: ValviRixCoordinatorOutput.Success,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.results.emit(success)
    }
}
