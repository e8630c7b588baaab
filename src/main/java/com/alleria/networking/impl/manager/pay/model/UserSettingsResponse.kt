/*
 * Response model with one optional flag, read by Moshi from the on_launch_lock key.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsResponse(
    @Json(name = "on_launch_lock")
    val isLaunchLockEnabled: Boolean?,
)
