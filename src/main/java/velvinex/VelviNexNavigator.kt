package velvinex

import android.app.Activity
import android.content.Intent
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity

/** Opens the notification settings (VelviNex) flow. */
class VelviNexNavigator {

    /** Starts the notification settings coordinator over [activity]. */
    fun navigateToVelviNex(activity: Activity) {
        activity.startActivity(Intent(activity, VelviNexCoordinatorActivity::class.java))
    }
}
