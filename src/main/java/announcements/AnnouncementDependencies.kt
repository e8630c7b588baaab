/*
 * Holds a coroutine scope, configuration, repository, a snackbar host state and a shared state
 * flow that starts at AnnouncementInitialState; showSnackbar moves that flow to a ShowAnnouncement
 * value for collectors to read.
 */
package announcements

import java.time.ZonedDateTime

import config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository.CommonDataRepository
import androidx.compose.material3.SnackbarHostState

class AnnouncementDependencies(
    coroutineScope: CoroutineScope,
    appConfiguration: AppConfiguration,
    commonRepository: CommonDataRepository,
) {
    val scope = coroutineScope
    val store: SnackbarHostState = SnackbarHostState()
    val state: MutableStateFlow<Any> = MutableStateFlow(AnnouncementInitialState)
    val appConfiguration = appConfiguration
    val commonRepository =commonRepository

    /** Asks the announcement snackbar to show the scheduled maintenance [id]. */
    fun showSnackbar(currentDateTime: ZonedDateTime, maintenanceTimeMinutes: Int, id: String) {
        // StateFlow skips values equal to the current one, and ShowAnnouncement is a data class,
        // so a second call with identical arguments emits nothing new.
        state.value = ShowAnnouncement(currentDateTime, maintenanceTimeMinutes, id)
    }
}
