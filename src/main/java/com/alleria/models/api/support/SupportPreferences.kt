/*
 * Holds one boolean preference, false by default, for which a JSON adapter is generated.
 */
package com.alleria.models.api.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportPreferences(
    val isUserZendeskAuthenticated: Boolean = false
)
