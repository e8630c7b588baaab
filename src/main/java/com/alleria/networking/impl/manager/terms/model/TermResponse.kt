/*
 * Holds a term record as read from JSON, with the member "display_name" mapped onto displayName.
 * toTerm copies all four strings unchanged into the domain Term.
 */
package com.alleria.networking.impl.manager.terms.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.terms.Term

@JsonClass(generateAdapter = true)
data class TermResponse(
    @Json(name = "name") val name: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "url") val url: String,
    @Json(name = "version") val version: String
) {
    fun toTerm() = Term(
        name = name,
        displayName = displayName,
        url = url,
        version = version
    )
}
