/*
 * Groups a daily remaining average in cents, an optional list of top-spend groups and a lock flag
 * into a Parcelable value.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CashFlow(
    val dailyRemainingAverageInCents: Int?,
    val topSpendItems: ArrayList<CashFlowTopSpendItem>?,
    val isCashFlowLocked: Boolean
  ) : Parcelable
