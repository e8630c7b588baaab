package com.alleria.models.api.wallet

import com.squareup.moshi.JsonClass

/**
 * Bank information with its nested address
 */
@JsonClass(generateAdapter = true)
data class BankInfoResponse(
    val name: String,
    val address: BankInfoAddressResponse
)
