/*
 * Request body for creating a Plaid Link token, which Moshi writes under snake_case keys.
 * connectionId defaults to null, and both microdeposit flags default to true unless the caller
 * passes false.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidLinkTokenRequest(
    @Json(name = "products")
    val products: List<String>,
    @Json(name = "android_package_name")
    val androidPackageName: String,
    @Json(name = "client_name")
    val clientName: String,
    @Json(name = "connection_id")
    val connectionId: Long? = null,
    @Json(name = "automated_microdeposits_enabled")
    val isAutomatedMicroDepositsEnabled: Boolean = true,
    @Json(name = "same_day_microdeposits_enabled")
    val isSameDayMicroDepositsEnabled: Boolean = true,
)
