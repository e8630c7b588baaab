/*
 * Bundles the dispatchers, repositories, snackbar service and navigator that MaintenanceSyncJob
 * and ActiveMaintenanceNavigationJob share, so both jobs receive one object. It holds no logic of
 * its own.
 */
package app.auth

import announcements.AnnouncementDependencies
import app.maintenance.MaintenanceState
import app.repository.CommonDataRepository
import app.repository.StatusRepository
import kotlinx.coroutines.CoroutineDispatcher

class MaintenanceDependencies(
    val ioDispatcher: CoroutineDispatcher,
    val backgroundDispatcher: CoroutineDispatcher,
    val statusRepository: StatusRepository,
    val commonRepository: CommonDataRepository,
    val announcementSnackbarService: AnnouncementDependencies,
    val activeMaintenanceCoordinatorNavigator: MaintenanceState,
)
