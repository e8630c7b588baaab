/*
 * Holds a parsed active employee reply carrying one required employee id string.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveEmployeeResponse(
    @Json(name = "employee_id") val employeeId: String,
)
