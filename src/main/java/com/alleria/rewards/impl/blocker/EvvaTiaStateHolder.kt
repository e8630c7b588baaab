/*
 * Wraps a blocker so it can travel as a parcelable dialog type.
 */
package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs
import app.dialog.state.DialogType

@Parcelize
data class EvvaTiaStateHolder(
    val blocker: EvvaTia,
) : DialogType
