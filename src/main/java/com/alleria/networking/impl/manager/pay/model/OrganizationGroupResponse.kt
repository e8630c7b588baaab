/*
 * Response model for an organization group: a required name and a required nested settings object.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrganizationGroupResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "settings")
    val settings: Settings,
) {
    /**
     * Nested settings, whose only field is a nullable icon URL.
     */
    @JsonClass(generateAdapter = true)
    data class Settings(
        @Json(name = "icon_url")
        val iconUrl: String?,
    )
}
