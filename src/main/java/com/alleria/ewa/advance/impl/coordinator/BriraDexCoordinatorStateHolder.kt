/*
 * Parcelable values for the advance flow, with a default for every field so it can be created
 * empty; it also serves as a DialogType.
 */
package com.alleria.ewa.advance.impl.coordinator

import kotlinx.parcelize.Parcelize
import app.briradex.coordinator.DeductionType
import app.dialog.state.DialogType

@Parcelize
internal data class BriraDexCoordinatorStateHolder(
    val requestValue: Int = 1,
    val advanceLimit: Double = 1.0,
    val nextPayDay: String = "",
    val signatureTermsType: DeductionType = DeductionType.DEFAULT,
    val isUsingTelvoZo: Boolean = false,
    val ewaType: String = "",
) : DialogType
