/*
 * Ties FlowCollectionTask to the fragment's lifecycle, so requests launch the coordinator only
 * while the fragment is at least STARTED.
 */
package app.passcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollectionTask(
    private val provider: PasscodeVerificationArguments,
    private val host: PasscodeVerificationHandler,
    private val callbacks: PasscodeLauncherProvider,
    private val fragment: Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the fragment's own lifecycle, not its view lifecycle, and suspends until the
        // fragment is destroyed.
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            FlowCollectionTask(provider, host, callbacks, fragment),
        )
    }
}
