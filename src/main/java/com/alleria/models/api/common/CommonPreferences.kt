/*
 * Holds app-wide user preferences stored through Moshi. Every field has a default, so an empty
 * JSON object still yields a complete instance.
 */
package com.alleria.models.api.common

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import app.ui.theme.ThemeMode

@JsonClass(generateAdapter = true)
data class CommonPreferences(
    val lastReviewPromptTime: ZonedDateTime? = null,
    val themeSetting: ThemeMode = ThemeMode.SYSTEM,
    val madeDecisionAboutLocationPermissions: Boolean = false,
    val shownScheduledMaintenanceIds: Set<String> = emptySet(),
    val shownActiveMaintenanceIds: Set<String> = emptySet(),
)
