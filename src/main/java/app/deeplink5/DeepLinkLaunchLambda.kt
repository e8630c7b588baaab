/*
 * Hands one deep link from DeepLinkDispatchActivity to the processor it gets from the activity's
 * viewModelFactory, passing the activity's resultLauncher along with it.
 */
package app.deeplink5

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.deeplink.impl.DeepLinkDispatchActivity
import kotlinx.coroutines.CoroutineScope

internal class DeepLinkLaunchLambda(
    val activity: DeepLinkDispatchActivity,
    val uri: Uri,
    val shortcutId: Lazy<String?>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The deep link is processed only once, even if the lifecycle is restarted
        var handled = false
        // repeatOnLifecycle reruns this block each time the activity reaches CREATED, and the
        // local flag keeps later runs from reprocessing.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            if (!handled) {
                val deepLinkProcessor: DeepLinkProcessor = activity.viewModelFactory
                // Reading shortcutId.value here means the lazy value is not resolved until the
                // first run.
                deepLinkProcessor.processDeepLink(uri, activity, activity.resultLauncher, shortcutId.value)
                handled = true
            }
        }
    }

}
