package announcements

import config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository.CommonDataRepository
import w0.F1_2

/**
 * Holds the shared pieces for announcement handling; state starts at AnnouncementInitialState and
 * store is created fresh per instance.
 */
class AnnouncementDependencies(
    coroutineScope: CoroutineScope,
    appConfiguration: AppConfiguration,
    commonRepository: CommonDataRepository,
) {
    val scope = coroutineScope
    val store: F1_2 = F1_2()
    val state: MutableStateFlow<Any> = MutableStateFlow(AnnouncementInitialState)
    val appConfiguration = appConfiguration
    val commonRepository =commonRepository
}
