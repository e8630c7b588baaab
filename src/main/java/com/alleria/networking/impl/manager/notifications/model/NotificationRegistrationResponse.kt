/*
 * Holds a parsed notification registration reply: a required notification key string and a
 * required enabled flag.
 */
package com.alleria.networking.impl.manager.notifications.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRegistrationResponse(
    @Json(name = "notification_key") val notificationKey: String,
    @Json(name = "enabled") val enabled: Boolean,
)
