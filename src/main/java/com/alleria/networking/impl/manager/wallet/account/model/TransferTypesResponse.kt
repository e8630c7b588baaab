/*
 * Models a transfer-types response with two entries, one for bank and one for card disbursement,
 * each carrying an integer limit, a limit reason and a speed, serialized by Moshi under snake_case
 * keys.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferTypesResponse(
    @Json(name = "disburse_bank") val disburseBankTransferInfo: TransferTypeInfoResponse,
    @Json(name = "disburse_card") val disburseCardTransferInfo: TransferTypeInfoResponse,
) {
    @JsonClass(generateAdapter = true)
    data class TransferTypeInfoResponse(
        @Json(name = "limit") val limit: Int,
        @Json(name = "limit_reason") val limitReason: String,
        @Json(name = "speed") val speed: String,
    )
}
