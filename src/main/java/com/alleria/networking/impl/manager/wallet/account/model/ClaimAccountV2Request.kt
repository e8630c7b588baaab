/*
 * Request body holding an account reference token and the last four SSN digits, serialized under
 * snake_case JSON keys.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClaimAccountV2Request(
    @Json(name = "account_reference_token")
    public val accountReferenceToken: String,
    @Json(name = "ssn_last_four")
    public val ssnLastFour: String,
)
