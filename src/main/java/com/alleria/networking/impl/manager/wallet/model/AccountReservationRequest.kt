/*
 * Holds two required strings sent as account_reference_token and ssn_last_four in a JSON body.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountReservationRequest(
    @Json(name = "account_reference_token")
    val accountReferenceToken: String,
    @Json(name = "ssn_last_four")
    val ssnLastFour: String,
)
