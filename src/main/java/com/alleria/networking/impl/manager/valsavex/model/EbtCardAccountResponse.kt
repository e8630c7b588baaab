/*
 * Describes the JSON shape of an EBT card account reply and maps it into the EbtCardAccount model.
 * The reply holds the card with an optional balance, a free-balance-check flag, and monthly usage
 * counts. Nested classes mirror nested JSON objects, and each is marked for a Moshi adapter.
 * toEbtCardAccount flattens the transfer and balance-check usage details into allocated/used
 * pairs.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.valsavex.EbtCardAccount
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class EbtCardAccountResponse internal constructor(
    @Json(name = "card") val card: EbtCardResponse,
    @Json(name = "has_free_balance_check") val hasFreeBalanceCheck: Boolean,
    @Json(name = "usage") val usage: EbtCardUsageResponse,
) {

    /**
     * state and balance are the only nullable card fields. The other four must be present and
     * non-null when read by the card adapter.
     */
    @JsonClass(generateAdapter = true)
    data class EbtCardResponse internal constructor(
        @Json(name = "id") val id: String,
        @Json(name = "account_ref") val accountRef: String,
        @Json(name = "state") val state: String?,
        @Json(name = "status") val status: String,
        @Json(name = "balance") val balance: EbtCardBalanceResponse?,
        @Json(name = "last4") val last4: String,
    ) {

        /**
         * amountInCents is read from the JSON amount key with no conversion, so it holds whatever
         * integer the server sends.
         */
        @JsonClass(generateAdapter = true)
        data class EbtCardBalanceResponse internal constructor(
            @Json(name = "amount") val amountInCents: Int,
            @Json(name = "month") val month: String,
            @Json(name = "time_updated") val timeUpdated: ZonedDateTime,
        )
    }

    @JsonClass(generateAdapter = true)
    data class EbtCardUsageResponse internal constructor(
        @Json(name = "month") val month: String,
        @Json(name = "card") val cardUsage: EbtCardUsageDetailsResponse,
        @Json(name = "transfers") val transfersUsage: EbtCardUsageDetailsResponse,
        @Json(name = "balance_checks") val balanceChecksUsage: EbtCardUsageDetailsResponse,
    ) {

        /**
         * Pairs a used count with its limit for one usage kind. toEbtCardAccount copies usage to
         * used and allocation to allocated, so usage 1 and allocation 3 become used 1 and
         * allocated 3.
         */
        @JsonClass(generateAdapter = true)
        data class EbtCardUsageDetailsResponse internal constructor(
            @Json(name = "usage") val usage: Int,
            @Json(name = "allocation") val allocation: Int,
        )
    }

    /**
     * Drops usage.month, usage.cardUsage and the balance month; with no balance, both
     * balanceInCents and timeUpdated become null together.
     */
    fun toEbtCardAccount(): EbtCardAccount =
        EbtCardAccount(
            card = EbtCardAccount.EbtCard(
                id = card.id,
                accountRef = card.accountRef,
                state = card.state,
                status = card.status,
                balanceInCents = card.balance?.amountInCents,
                timeUpdated = card.balance?.timeUpdated,
                lastFour = card.last4,
            ),
            hasFreeBalanceCheck = hasFreeBalanceCheck,
            transfersUsage = EbtCardAccount.EbtCardUsage(
                allocated = usage.transfersUsage.allocation,
                used = usage.transfersUsage.usage,
            ),
            balanceChecksUsage = EbtCardAccount.EbtCardUsage(
                allocated = usage.balanceChecksUsage.allocation,
                used = usage.balanceChecksUsage.usage,
            ),
        )
}
