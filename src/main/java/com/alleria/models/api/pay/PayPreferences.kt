package com.alleria.models.api.pay

import com.squareup.moshi.JsonClass

/**
 * Preferences for the pay experience.
 */
@JsonClass(generateAdapter = true)
internal data class PayPreferences(
  val shouldShowTelvoZoGuidedTour: Boolean = true,
)
