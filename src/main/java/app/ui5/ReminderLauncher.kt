package app.ui5

import android.app.Activity
import app.auth.MaintenanceDependencies
import app.auth.MaintenanceSyncJob
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class ReminderLauncher {
    open val title: String? = null
    open val message: String? = null

    companion object {
        /**
         * Launches a coroutine in the context of [deps] that runs a [MaintenanceSyncJob] for [activity],
         * stamped with the current time.
         * @param deps Dependencies that provide the coroutine context.
         * @param activity Host activity used to launch new UI.
         * @param options Bit flags; the maintenance window is used when bit value 4 is clear.
         */
        @JvmStatic
        fun launchWithCurrentTime(
            deps: MaintenanceDependencies,
            activity: Activity,
            options: Int,
        ) {
            // The time is captured at call time, before the coroutine starts, so any delay in
            // dispatch does not shift it.
            val maintenanceStartTime = ZonedDateTime.now()
            // Only the bit with value 4 is checked. For example, options 6 disables the
            // maintenance window, while options 2 enables it.
            val useMaintenanceWindow = (options and 4) == 0
            // A new scope is created on every call, so the job is not tied to the caller's
            // lifecycle.
            CoroutineScope(deps.backgroundDispatcher).launch {
                MaintenanceSyncJob(
                    deps,
                    maintenanceStartTime,
                    activity,
                    useMaintenanceWindow
                ).invoke()
            }
        }
    }
}
