/*
 * Declares the parcelable result the limits coordinator returns, carrying the final ATM limit
 * state.
 */
package com.alleria.wallet.atm.api.limits.coordinator

import workplace.events.OtherEffectContract
import kotlinx.parcelize.Parcelize
import app.wallet4.AtmLimitState

class ValnoDexCoordinatorOutput {
    @Parcelize
    data class Finish(val atmLimitState: AtmLimitState) : OtherEffectContract
}
