/*
 * Collects the handler's request flow with a kind 1 StepEmitter, so each request launches the
 * coordinator from the given activity, ignoring the emitted value.
 */
package app.passcode

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

internal class ActivityCollectionTask(
    private val provider: PasscodeVerificationArguments,
    private val host: PasscodeVerificationHandler,
    private val callbacks: PasscodeLauncherProvider,
    private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.requests.collect(StepEmitter(1, provider, activity, callbacks))
    }
}
