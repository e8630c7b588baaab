/*
 * Declares the parcelable result the limits fragment sends back, carrying the ATM limit state.
 */
package com.alleria.wallet.atm.impl.limits

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent
import app.wallet4.AtmLimitState

class ValnoDexOutput {
    @Parcelize
    data class Finish(val atmLimitState: AtmLimitState) : ParcelableEvent
}
