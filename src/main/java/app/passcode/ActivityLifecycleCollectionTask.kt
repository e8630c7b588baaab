/*
 * Ties ActivityCollectionTask to the activity lifecycle, so requests launch the coordinator only
 * while the activity is at least STARTED.
 */
package app.passcode

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class ActivityLifecycleCollectionTask(
    private val provider: PasscodeVerificationArguments,
    private val host: PasscodeVerificationHandler,
    private val callbacks: PasscodeLauncherProvider,
    private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled below STARTED and restarted on return; this call suspends until
        // the lifecycle is destroyed.
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ActivityCollectionTask(provider, host, callbacks, activity),
        )
    }
}
