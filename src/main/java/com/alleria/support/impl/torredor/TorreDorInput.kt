/*
 * Parcelable screen input that pairs a schedule with a phone number as ParcelableState.
 */
package com.alleria.support.impl.torredor

import com.alleria.support.impl.model.Schedule
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class TorreDorInput(
    val schedule: Schedule,
    val phoneNumber: String,
) : ParcelableState
