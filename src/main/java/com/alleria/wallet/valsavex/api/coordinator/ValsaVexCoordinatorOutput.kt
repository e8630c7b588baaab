/*
 * Parcelable output events of the ValsaVex coordinator; Finish is a data object that carries no
 * data.
 */
package com.alleria.wallet.valsavex.api.coordinator

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexCoordinatorOutput {

    @Parcelize
    data object Finish : ParcelableEvent
}
