/*
 * Holds one card's cash balance in cents and the time it was updated, and is parcelable so it can
 * be passed between Android components.
 */
package com.alleria.models.api.valsavex

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceCheckData(
    val accountRef: String,
    val cardId: String,
    val cashBalanceInCents: Int,
    val timeUpdated: ZonedDateTime
): Parcelable
