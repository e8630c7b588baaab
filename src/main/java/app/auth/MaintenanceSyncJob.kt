package app.auth

import android.app.Activity
import app.directdeposit.coordinator.AccountSubmitAction
import app.models.UnknownError
import app.logging.Logger
import app.parcel10.ScheduleType
import app.statements.ui.addValue
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * Checks the status feed and, per matching maintenance, either opens the active maintenance screen
 * or shows a scheduled snackbar.
 */
class MaintenanceSyncJob(
    private val dependencies: MaintenanceDependencies,
    private val time: ZonedDateTime,
    private val activity: Activity,
    private val isForced: Boolean
) {
    suspend operator fun invoke() {
        try {
            dependencies.statusRepository
                .getStatus()
                .onFailure { Logger.ErrorLogger.addValue(it) }
                .onSuccess { status ->
                    val shownScheduledIds = dependencies.commonRepository()
                        .shownScheduledMaintenanceIds
                    // Both id sets are read once before iterating, so changes made while handling
                    // items are not seen in this pass.
                    val shownActiveIds = dependencies.commonRepository()
                        .shownActiveMaintenanceIds
                    status
                        .asSequence()
                        .filter(ActiveMaintenanceFilter)
                        .filter(AccountSubmitAction(time, 2))
                        .forEach {
                            // Branch order matters: the active-screen branch runs first, so
                            // in-progress or verifying items are not blocked by the forced or
                            // already-shown checks below it.
                            when {
                                it.id !in shownActiveIds && (it.status == ScheduleType.IN_PROGRESS
                                        || it.status == ScheduleType.VERIFYING) ->
                                    // open the active maintenance screen
                                    withContext(dependencies.backgroundDispatcher) {
                                        ActiveMaintenanceNavigationJob(
                                            dependencies = dependencies,
                                            activity = activity,
                                            time = it.maintenanceEnd,
                                            maintenanceId = it.id
                                        )()
                                    }


                                // Forced runs and already-shown ids never get a snackbar; an
                                // already-active id that is in progress also falls through to
                                // here.
                                isForced || it.id in shownScheduledIds -> Unit
                                it.status == ScheduleType.SCHEDULED -> {
                                    // show scheduled snackbar
                                    dependencies.announcementSnackbarService
                                        .showSnackbar(
                                            currentDateTime = it.maintenanceTime,
                                            maintenanceTimeMinutes = it.durationMinutes,
                                            id = it.id
                                        )
                                }
                            }
                        }
                }
        } catch (t: Exception) {
            // Exceptions are logged and wrapped, but the resulting Either is discarded because
            // invoke returns Unit.
            UnknownError(
                throwable = t,
                responseCode = 905,
                errorContent = DialogContent.Error(responseCode = 905)
            )
                .also { Logger.ErrorLogger.d(t) }
                .let { Either.failure(it) }
        }
    }
}
