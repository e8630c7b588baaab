package announcements

import kotlinx.coroutines.CoroutineScope
import updates.SaveAnnouncementId

class LoadAnnouncement(
    val dependencies: AnnouncementDependencies,
    val announcementId: String
) {

    // Runs inside the launching scope; the scope itself is not used.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Stores the id together with the fixed value 9; the scope argument is never read.
        dependencies.commonRepository.updateData(SaveAnnouncementId(announcementId, 9))
    }

}
