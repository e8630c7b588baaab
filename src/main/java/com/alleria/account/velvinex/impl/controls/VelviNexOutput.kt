/*
 * Parcelable outputs of the controls screen, where CloseClicked is a data-object singleton.
 */
package com.alleria.account.velvinex.impl.controls

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface VelviNexOutput : ParcelableEvent {

    @Parcelize
    data object CloseClicked : VelviNexOutput
}
