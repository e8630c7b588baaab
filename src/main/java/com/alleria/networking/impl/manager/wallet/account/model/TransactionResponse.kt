package com.alleria.networking.impl.manager.wallet.account.model

import app.wallet4.MobileWalletType
import com.alleria.models.api.wallet.TransactionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One wallet transaction as the server sends it; the shape follows TransactionResponseJsonAdapter.
 * amount, id, pending, timestamp and type are required, the rest may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class TransactionResponse(
    @Json(name = "amount") val amountAsCents: Int,
    @Json(name = "description") val description: String?,
    @Json(name = "formatted_type") val formattedType: String?,
    @Json(name = "id") val id: String,
    @Json(name = "pending") val pending: Boolean,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "created_time") val createdTime: String?,
    @Json(name = "raw_tags") val rawTags: String? = null,
    @Json(name = "type") val type: String,
    @Json(name = "card_last_four") val cardLastFour: String? = null,
    @Json(name = "merchant") val merchantResponse: MerchantResponse? = null,
    @Json(name = "token_requester_name") val tokenRequesterName: MobileWalletType?,
    @Json(name = "currency_conversion") val currencyConversion: CurrencyConversionResponse? = null,
    @Json(name = "fee") val fee: Fee? = null,
) {
    @JsonClass(generateAdapter = true)
    data class MerchantResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "address") val addressResponse: AddressResponse?,
    ) {
        @JsonClass(generateAdapter = true)
        data class AddressResponse(
            @Json(name = "address_1") val address1: String?,
            @Json(name = "city") val city: String?,
            @Json(name = "state") val state: String?,
            @Json(name = "zip") val zip: String?,
            @Json(name = "country") val country: String?,
        )
    }

    /** The parsed form of rawTags: {"TYPE": ..., "SRC": ...}. */
    @JsonClass(generateAdapter = true)
    data class TransactionTagResponse(
        @Json(name = "TYPE") val type: TransactionType? = null,
        @Json(name = "SRC") val src: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Fee(
        @Json(name = "token") val token: String,
    )
}
