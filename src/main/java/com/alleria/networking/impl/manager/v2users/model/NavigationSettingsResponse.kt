/*
 * Wraps the list of navigation settings found under navigation_settings. Each entry carries only
 * an id, which defaults to an empty string when the JSON omits it.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationSettingsResponse(
    @Json(name = "navigation_settings") val navigationSettings: List<NavigationSettingResponse>,
) {
    @JsonClass(generateAdapter = true)
    data class NavigationSettingResponse(
        @Json(name = "id") val id: String = "",
    )
}
