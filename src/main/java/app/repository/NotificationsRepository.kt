package app.repository

import app.location.TypeMarker

/**
 * Pairs the remote manager with local storage and declares no behaviour itself.
 */
class NotificationsRepository(
    val notificationsManager: app.coroutine.resume.NotificationsRepository,
    val notificationsLocalStorage: NotificationsLocalStorage,
) : TypeMarker
