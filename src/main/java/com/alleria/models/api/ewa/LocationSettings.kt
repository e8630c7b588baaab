package com.alleria.models.api.ewa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationSettings(
    val locationId: String,
    val ewaType: String,
    val useTimeAndAttendanceForPay: Boolean
) {

    /**
     * Only the exact string "BACKUP_BALANCE" counts, and case matters.
     */
    val isTelvoZo: Boolean
        get() = ewaType == "BACKUP_BALANCE"

    companion object {
        /**
         * Fallback with an empty id and ewaType "OFF", so isTelvoZo is false.
         */
        val defaultSettings: LocationSettings = LocationSettings("", "OFF", false)
    }
}
