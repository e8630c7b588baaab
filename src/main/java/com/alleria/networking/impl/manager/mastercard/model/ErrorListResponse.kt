package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response object for multiple error responses.
 *
 * @property errors List of errors in the response.
 */
@JsonClass(generateAdapter = true)
data class ErrorListResponse(
    @Json(name = "Errors") val errors: List<ErrorWrapperResponse>,
) {

    /**
     * A response object to hold an error.
     *
     * @property error The details of the error.
     */
    @JsonClass(generateAdapter = true)
    data class ErrorWrapperResponse(
        @Json(name = "Error") val error: ErrorResponse,
    ) {

        /**
         * An error response to hold error information.
         *
         * @property description The description of the error.
         */
        @JsonClass(generateAdapter = true)
        data class ErrorResponse(
            @Json(name = "Description") val description: String,
        )
    }
}
