/*
 * Parcelable events; Success carries a passcode, which the coordinator activity sends before
 * finishing.
 */
package com.alleria.valvirix.api

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed class ValviRixCoordinatorOutput : ParcelableEvent {

    @Parcelize
    data class Success(val passcode: String) : ValviRixCoordinatorOutput()
}
