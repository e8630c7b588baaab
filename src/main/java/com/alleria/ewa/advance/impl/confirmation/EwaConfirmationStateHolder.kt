/*
 * Parcelable dialog state for confirmation, holding the amount in cents, the next pay day text,
 * the TelvoZo flag and a nullable signature.
 */
package com.alleria.ewa.advance.impl.confirmation

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class EwaConfirmationStateHolder(
    val amountInCents: Int,
    val nextPayDay: String,
    val isUsingTelvoZo: Boolean,
    val signature: String?,
) : DialogType
