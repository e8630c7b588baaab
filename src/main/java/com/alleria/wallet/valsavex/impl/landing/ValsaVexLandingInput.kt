package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Input for the EBT Cash landing screen.
 */
@Parcelize
data class ValsaVexLandingInput(
    val ebtCardAccount: EbtCardAccount
) : ParcelableState
