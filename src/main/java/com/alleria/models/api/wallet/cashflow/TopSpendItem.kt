/*
 * Holds one ranked top-spend entry: its rank, a category value string and an amount in cents.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class TopSpendItem(
    val rank: Int,
    val categoryValue: String,
    val amountInCents: Int
  ) : Parcelable
