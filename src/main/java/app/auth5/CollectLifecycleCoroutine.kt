/*
 * Re-runs event handling each time the activity reaches STARTED and cancels it when the activity
 * drops below STARTED.
 */
package app.auth5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity

suspend fun collectLifecycle(activity: PlaidCoordinatorActivity) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { handleEvents(activity) }
}
