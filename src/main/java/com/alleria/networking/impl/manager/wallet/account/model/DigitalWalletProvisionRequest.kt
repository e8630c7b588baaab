/*
 * Body for provisioning a card into a digital wallet on a device. All fields are required strings
 * except deviceType, which falls back to MOBILE_PHONE when the caller omits it.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalWalletProvisionRequest(
    @Json(name = "card_token")
    val cardToken: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "provisioning_app_version")
    val provisioningAppVersion: String,
    @Json(name = "wallet_account_id")
    val walletAccountId: String,
    @Json(name = "device_type")
    val deviceType: String = "MOBILE_PHONE"
)
