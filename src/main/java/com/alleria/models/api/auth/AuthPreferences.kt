/*
 * Holds two authentication flags, both false by default and read and written as JSON by Moshi.
 * withIsOnLaunchLockEnabled returns a copy that changes only the launch-lock flag.
 */
package com.alleria.models.api.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthPreferences(
    val isOnLaunchLockEnabled: Boolean = false,
    val hasValidatedPasscodeUpc: Boolean = false,
) {

    fun withIsOnLaunchLockEnabled(isOnLaunchLockEnabled: Boolean) = copy(isOnLaunchLockEnabled = isOnLaunchLockEnabled)

}
