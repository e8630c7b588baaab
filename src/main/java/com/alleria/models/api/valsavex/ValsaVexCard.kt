/*
 * A flat card view that gives usage as completed/allowed pairs and leaves the balance, its update
 * time and the pending transfer amount nullable; it is parcelable.
 */
package com.alleria.models.api.valsavex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexCard(
    val cardName: String,
    val issuedState: String,
    val lastFour: String,
    val balanceInCents: Int?,
    val balanceLastUpdateTime: Long?,
    val completedTransfers: Int,
    val allowedTransfers: Int,
    val completedBalanceChecks: Int,
    val allowedBalanceChecks: Int,
    val pendingTransferAmountInCents: Int?
): Parcelable
