package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs
import app.dialog.state.ParcelableState

/** Input for the rewards blocker fragment. */
@Parcelize
data class EvvaTiaInput(
    val blocker: EvvaTia,
) : ParcelableState
