package com.alleria.models.api.valvirix

import com.squareup.moshi.JsonClass

/**
 * Both fields have defaults, so an empty JSON object decodes to a fully defaulted instance.
 */
@JsonClass(generateAdapter = true)
internal data class ValviRixPreferences(
  val encryptedPasscode: String? = null,
  val hasMigratedPasscodeStorage: Boolean = false,
)
