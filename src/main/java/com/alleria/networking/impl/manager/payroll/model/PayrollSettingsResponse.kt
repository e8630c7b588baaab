/*
 * Response model carrying a list of feature strings, and the features key is required when read.
 */
package com.alleria.networking.impl.manager.payroll.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayrollSettingsResponse(
    @Json(name = "features")
    val features: List<String>,
)
