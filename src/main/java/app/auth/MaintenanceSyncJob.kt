/*
 * Fetches scheduled maintenances and reacts to those for the tracked component. Ones in progress
 * or verifying that have not been shown yet open the active-maintenance screen, and scheduled ones
 * not yet shown get a snackbar. Data flows from statusRepository through ActiveMaintenanceFilter
 * and a 30-day window into a when that picks at most one action per maintenance. Both shown-id
 * sets come from commonRepository and are read once per run, before any action. isForced
 * suppresses only the snackbar path.
 */
package app.auth

import android.app.Activity
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.failure
import app.models.UnknownError
import app.logging.Logger
import app.parcel10.ScheduleType
import app.statements.ui.addValue
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

class MaintenanceSyncJob(
    private val dependencies: MaintenanceDependencies,
    private val time: ZonedDateTime,
    private val activity: Activity,
    private val isForced: Boolean
) {
    suspend operator fun invoke() {
        try {
            dependencies.statusRepository.statusManager
                .getScheduledMaintenances()
                .onFailure { Logger.ErrorLogger.addValue(it) }
                .onSuccess { status ->
                    val shownScheduledIds = dependencies.commonRepository.getData()
                        .shownScheduledMaintenanceIds
                    val shownActiveIds = dependencies.commonRepository.getData()
                        .shownActiveMaintenanceIds
                    // The success value is cast to a list. ActiveMaintenanceFilter keeps entries
                    // listing the tracked component, and the date filter keeps those starting
                    // before time plus 30 days: one starting 29 days after time is kept, and one
                    // starting 31 days after is dropped.
                    @Suppress("UNCHECKED_CAST")
                    (status as List<ScheduledMaintenance>)
                        .asSequence()
                        .filter(ActiveMaintenanceFilter)
                        .filter { it.startsAt.isBefore(time.plusDays(30L)) }
                        .forEach {
                            // Branches are tried in order, so an in-progress maintenance not yet
                            // shown navigates even when isForced is true or its id is in the
                            // scheduled set.
                            when {
                                it.id !in shownActiveIds && (it.status == ScheduleType.IN_PROGRESS
                                        || it.status == ScheduleType.VERIFYING) ->
                                    // open the active maintenance screen
                                    withContext(dependencies.backgroundDispatcher) {
                                        // Runs the navigation on the background dispatcher and
                                        // passes the maintenance end as the time to show.
                                        ActiveMaintenanceNavigationJob(
                                            dependencies = dependencies,
                                            activity = activity,
                                            time = it.endsAt,
                                            maintenanceId = it.id
                                        )()
                                    }


                                // Skips the snackbar when forced or already shown. A maintenance
                                // with any other status, including an in-progress one already in
                                // shownActiveIds, falls through every branch and does nothing.
                                isForced || it.id in shownScheduledIds -> Unit
                                it.status == ScheduleType.SCHEDULED -> {
                                    // show scheduled snackbar
                                    dependencies.announcementSnackbarService
                                        .showSnackbar(
                                            currentDateTime = it.startsAt,
                                            maintenanceTimeMinutes = it.durationMinutes,
                                            id = it.id
                                        )
                                }
                            }
                        }
                }
        } catch (t: Exception) {
            // Exceptions from the fetch or from either action are logged to ErrorLogger. The job
            // then returns normally and does not rethrow.
            UnknownError(
                error = t,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
                .also { Logger.ErrorLogger.d(t) }
                .let { Either.failure(it) }
        }
    }
}

/** Runs [action] with the error when this is a failure; returns this unchanged. */
private inline fun <S, F> Either<S, F>.onFailure(action: (F) -> Unit): Either<S, F> {
    if (this is Failure) action(error)
    return this
}

/** Runs [action] with the value when this is a success; returns this unchanged. */
private inline fun <S, F> Either<S, F>.onSuccess(action: (S) -> Unit): Either<S, F> {
    if (this is Success) action(value)
    return this
}
