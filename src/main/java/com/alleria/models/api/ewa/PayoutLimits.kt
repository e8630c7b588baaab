/*
 * Holds daily and period payout limits as Long values, passable through a Parcel.
 */
package com.alleria.models.api.ewa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutLimits(
  val dailyLimit: Long,
  val periodLimit: Long
) : Parcelable
