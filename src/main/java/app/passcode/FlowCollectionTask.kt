/*
 * Fragment counterpart of ActivityCollectionTask: each request collected by a kind 0 StepEmitter
 * launches the coordinator from the fragment's host activity.
 */
package app.passcode

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

class FlowCollectionTask(
    private val provider: PasscodeVerificationArguments,
    private val host: PasscodeVerificationHandler,
    private val callbacks: PasscodeLauncherProvider,
    private val fragment: Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.requests.collect(StepEmitter(0, provider, fragment, callbacks))
    }
}
