/*
 * Defines the two parcelable results the education screen can send: continue or close.
 */
package com.alleria.wallet.valsavex.impl.education

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexEducationOutput : ParcelableEvent {
    @Parcelize
    data object ContinueClicked : ValsaVexEducationOutput

    @Parcelize
    data object CloseClicked : ValsaVexEducationOutput
}
