package updates

import com.alleria.models.api.common.CommonPreferences

/**
 * Records an announcement as shown, so it is not offered again; [kind] is carried as the caller
 * passes it.
 */
class SaveAnnouncementId(
    private val announcementId: String,
    private val kind: Int,
) : (CommonPreferences) -> CommonPreferences {
    override fun invoke(preferences: CommonPreferences): CommonPreferences =
        preferences.copy(shownScheduledMaintenanceIds = preferences.shownScheduledMaintenanceIds + announcementId)
}
