/*
 * Carries the next pay day, as text, and the advance limit into the BriraDex coordinator as
 * parcelable state.
 */
package com.alleria.ewa.advance.api.coordinator

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class BriraDexCoordinatorInput(
    val nextPayDay: String,
    val advanceLimit: Double,
) : ParcelableState
