/*
 * Holds the organization id read from the JSON key "org_id" as a non-null Long.
 */
package com.alleria.networking.impl.manager.whitelabel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultOrgResponse(
    @Json(name = "org_id")
    val orgId: Long,
)
