/*
 * Parcelable record of a date, with hours defaulting to zero and an optional amount.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingModel(
    val date: String,
    val hours: Double = 0.0,
    val amount: String? = null,
) : Parcelable
