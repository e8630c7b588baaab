/*
 * Describes the transaction history reply: a list of transactions, each with payout and due dates
 * as strings, whole-number amount, outstanding amount, tip and fee, a status, a message and a list
 * of detail entries. Each detail entry carries a message, a type and an optional timestamp.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TransactionHistoryResponse(
    @Json(name = "transactions")
    val transactions: List<EwaTransactionResponse>
) {
    @JsonClass(generateAdapter = true)
    data class EwaTransactionResponse(
        @Json(name = "payoutDate")
        val payoutDate: String,
        @Json(name = "dueDate")
        val dueDate: String?,
        @Json(name = "amount")
        val amount: Int,
        @Json(name = "outstandingAmount")
        val outstandingAmount: Int,
        @Json(name = "transferId")
        val transferId: String,
        @Json(name = "tip")
        val tip: Int,
        @Json(name = "fee")
        val fee: Int,
        @Json(name = "status")
        val status: String?,
        @Json(name = "message")
        val message: String,
        @Json(name = "details")
        val details: List<Detail>
    ) {
        /**
         * The date is a ZonedDateTime, so decoding it needs a ZonedDateTime adapter registered on
         * the Moshi instance in use.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "message")
            val message: String,
            @Json(name = "type")
            val type: String,
            @Json(name = "date")
            val date: ZonedDateTime?
        )
    }
}
