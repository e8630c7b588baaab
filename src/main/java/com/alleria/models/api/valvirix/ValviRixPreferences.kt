package com.alleria.models.api.valvirix

import com.squareup.moshi.JsonClass

/**
 * Both fields have defaults, so an empty JSON object decodes to a fully defaulted instance.
 */
@JsonClass(generateAdapter = true)
data class ValviRixPreferences(
  val encryptedPasscode: String? = null,
  val hasMigratedPasscodeStorage: Boolean = false,
) {
  /** Everything cleared except the one-time migration flag, which must survive a reset. */
  fun clearAllWithExceptions(): ValviRixPreferences =
    ValviRixPreferences(hasMigratedPasscodeStorage = hasMigratedPasscodeStorage)
}
