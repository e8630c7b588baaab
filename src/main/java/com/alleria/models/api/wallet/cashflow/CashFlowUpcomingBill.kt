/*
 * Describes one projected bill by its id, description, date string and amount as a Parcelable
 * value.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CashFlowUpcomingBill(
    val id: Int,
    val description: String,
    val projectedDate: String,
    val projectedAmount: Int
  ) : Parcelable
