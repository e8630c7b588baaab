/*
 * Response model listing adjustment items, each with an integer amount and a name, all required
 * when read.
 */
package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisbursementAdjustmentsResponse(
    val items: List<Item>,
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        val amount: Int,
        val name: String,
    )
}
