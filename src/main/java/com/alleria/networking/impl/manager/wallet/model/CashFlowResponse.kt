/*
 * Describes the cash-flow JSON payload as nested data classes. It holds an optional balance with a
 * daily remaining average, and optional top-spend groups, each with a nullable category and a
 * ranked item list.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashFlowResponse(
    @Json(name = "balance")
    val balance: BalanceResponse?,
    @Json(name = "top_spend_items")
    val topSpendItems: List<TopSpendItemsResponse>?
) {
    @JsonClass(generateAdapter = true)
    data class BalanceResponse(
        @Json(name = "daily_remaining_avg")
        val dailyRemainingAverageInCents: Int,
    )

    /**
     * Inside a group, items is non-null, so a group without an items list fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class TopSpendItemsResponse(
        @Json(name = "category")
        val category: WalletType?,
        @Json(name = "items")
        val items: List<TopSpendItemResponse>
    ) {
        /**
         * rank, categoryValue and amountInCents are non-null and have no defaults, so every item
         * must carry all three keys.
         */
        @JsonClass(generateAdapter = true)
        data class TopSpendItemResponse(
            @Json(name = "rank")
            val rank: Int,
            @Json(name = "category_value")
            val categoryValue: String,
            @Json(name = "amount")
            val amountInCents: Int,
        )
    }
}
