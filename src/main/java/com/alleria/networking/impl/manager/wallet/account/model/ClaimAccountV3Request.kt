/*
 * Request body pairing kycReferenceId with ssnLastFour, both non-null strings under snake_case
 * JSON keys.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClaimAccountV3Request(
    @Json(name = "kyc_reference_id")
    public val kycReferenceId: String,
    @Json(name = "ssn_last_four")
    public val ssnLastFour: String,
)
