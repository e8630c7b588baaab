package app.home.tabs

import androidx.lifecycle.lifecycleScope
import app.auth.MaintenanceDependencies
import app.auth.MaintenanceSyncJob
import com.alleria.home.impl.HomeActivity
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * Checks the status feed once the home tabs are shown: an active maintenance opens its screen, a
 * scheduled one shows its snackbar (see MaintenanceSyncJob). The check runs off the main thread
 * while the home screen lives.
 */
fun showScheduledMaintenance(getAllScheduledMaintenance: MaintenanceDependencies, activity: HomeActivity) {
    activity.lifecycleScope.launch(getAllScheduledMaintenance.ioDispatcher) {
        MaintenanceSyncJob(getAllScheduledMaintenance, ZonedDateTime.now(), activity, false)()
    }
}
