/*
 * Moshi-serialized preference record; the permission-sheet flag defaults to false when its key is
 * absent.
 */
package com.alleria.models.api.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsPreferences(
    val hasSeenNotificationPermissionSheet: Boolean = false
)
