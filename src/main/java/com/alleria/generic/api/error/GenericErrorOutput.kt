/*
 * Declares the single parcelable event, TryAgainClicked, that the error screen can emit.
 */
package com.alleria.generic.api.error

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed class GenericErrorOutput : ParcelableEvent {
    @Parcelize
    data object TryAgainClicked : GenericErrorOutput()
}
