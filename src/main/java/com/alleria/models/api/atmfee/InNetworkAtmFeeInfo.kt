/*
 * Holds three integers about in-network ATM fees, parceled by Parcelize.
 */
package com.alleria.models.api.atmfee

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InNetworkAtmFeeInfo(
    val freeInNetwork: Int,
    val currentInNetworkCount: Int,
    val inNetworkFee: Int,
) : Parcelable
