package com.alleria.rewards.impl.blocker

import app.parcel2.AccountOption
import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs

/**
 * Blocker for an error; the dialog content supplies the shown message and title.
 */
@Parcelize
data class Error(
    val dialogContent: AccountOption,
) : EvvaTia
