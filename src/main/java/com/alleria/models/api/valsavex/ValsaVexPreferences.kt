/*
 * Preferences read and written as JSON with Moshi; if the intro-tour flag is missing it defaults
 * to false.
 */
package com.alleria.models.api.valsavex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValsaVexPreferences(
    val hasSeenIntroTour: Boolean = false
)
