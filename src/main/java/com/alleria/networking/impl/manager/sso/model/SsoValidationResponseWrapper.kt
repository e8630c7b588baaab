package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.sso.SsoValidation
import com.alleria.models.api.sso.SsoValidationAction

@JsonClass(generateAdapter = true)
internal data class SsoValidationResponseWrapper(
    @Json(name = "data") val ssoValidationResponse: SsoValidationResponse
) {

    @JsonClass(generateAdapter = true)
    internal data class SsoValidationResponse(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "location_id") val locationId: String,
        @Json(name = "org_name") val orgName: String,
        @Json(name = "employee_id") val employeeId: String,
        @Json(name = "action") val action: String,
        @Json(name = "user_id") val userId: String
    ) {

        /**
         * Action matching is exact and case-sensitive: "signup" gives SIGN_UP, "login" gives
         * LOG_IN, and anything else, such as "Login" or "register", gives UNKNOWN. Arguments are
         * positional, so their order must follow SsoValidation's parameters.
         */
        fun toDomainModel(): SsoValidation = SsoValidation(
            firstName,
            lastName,
            locationId,
            orgName,
            employeeId,
            when (action) {
                "signup" -> SsoValidationAction.SIGN_UP
                "login" -> SsoValidationAction.LOG_IN

                else -> SsoValidationAction.UNKNOWN
            },
            userId
        )
    }
}
