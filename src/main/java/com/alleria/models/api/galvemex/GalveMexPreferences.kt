/*
 * Moshi-stored preference holding one flag, which is false unless stored otherwise.
 */
package com.alleria.models.api.galvemex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalveMexPreferences(
    val hasSeenGalveMexIntro: Boolean = false,
)
