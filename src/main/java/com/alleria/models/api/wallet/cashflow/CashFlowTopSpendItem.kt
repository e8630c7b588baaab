/*
 * Pairs a top-spend category, which may be null, with its non-null list of ranked items as a
 * Parcelable value.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import spending.TopSpendCategory

@Parcelize
public data class CashFlowTopSpendItem(
    val category: TopSpendCategory?,
    val items: ArrayList<TopSpendItem>
  ) : Parcelable
