/*
 * Pairs an EBT card with its free-balance-check flag and two usage counters, one for transfers and
 * one for balance checks; every type here is parcelable.
 */
package com.alleria.models.api.valsavex

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbtCardAccount(
    val card: EbtCard,
    val hasFreeBalanceCheck: Boolean,
    val transfersUsage: EbtCardUsage,
    val balanceChecksUsage: EbtCardUsage
): Parcelable {

    @Parcelize
    data class EbtCard(
        val id: String,
        val accountRef: String,
        val state: String?,
        val status: String,
        val balanceInCents: Int?,
        val timeUpdated: ZonedDateTime?,
        val lastFour: String
    ): Parcelable

    @Parcelize
    data class EbtCardUsage(val allocated: Int, val used: Int): Parcelable {
        /**
         * Computed on each read rather than stored: allocated 3 and used 1 give 2, and the result
         * turns negative if used exceeds allocated.
         */
        val remaining: Int
            get() = allocated - used
    }
}
