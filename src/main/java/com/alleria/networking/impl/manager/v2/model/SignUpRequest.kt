/*
 * Sign-up request body with names, phone, email, location strings, optional organization and
 * employee ids, a phone validation code and a list of TermRequest entries.
 */
package com.alleria.networking.impl.manager.v2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
  @Json(name = "first_name") val firstName: String,
  @Json(name = "last_name") val lastName: String,
  @Json(name = "phone") val phoneNumber: String,
  @Json(name = "email") val email: String,
  @Json(name = "locations") val locations: List<String>,
  @Json(name = "organization_id") val organizationId: Long?,
  @Json(name = "phone_validation_code") val code: String,
  @Json(name = "employee_id") val employeeId: String?,
  @Json(name = "terms") val terms: List<TermRequest>,
)
