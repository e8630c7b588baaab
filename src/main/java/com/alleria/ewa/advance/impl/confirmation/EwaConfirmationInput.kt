/*
 * Parcelable input for the confirmation screen: the amount as an Int, the next pay day text and a
 * TelvoZo flag.
 */
package com.alleria.ewa.advance.impl.confirmation

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class EwaConfirmationInput(
    val amount: Int,
    val nextPayDay: String,
    val isUsingTelvoZo: Boolean,
) : ParcelableState
