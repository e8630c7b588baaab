/*
 * Action value that showSnackbar writes into the announcement state flow.
 */
package announcements

import java.time.ZonedDateTime

data class ShowAnnouncement(
    val currentDateTime: ZonedDateTime,
    val maintenanceTimeMinutes: Int,
    val announcementId: String,

    ) : Action
