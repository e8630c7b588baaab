package app.repository

import app.location.TypeMarker
import com.alleria.models.api.notifications.NotificationsPreferences

/**
 * Pairs the remote manager with local storage.
 */
class NotificationsRepository(
    val notificationsManager: app.coroutine.resume.NotificationsRepository,
    val notificationsLocalStorage: NotificationsLocalStorage,
) : TypeMarker {
    /** The stored notification settings. */
    suspend fun fetchNotificationPreferences(): NotificationsPreferences = notificationsLocalStorage.getPreferences()
}
