/*
 * Lists the two parcelable events the signature screen reports back: the signature was accepted,
 * or back was pressed.
 */
package com.alleria.signature.api

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface SignatureOutput : ParcelableEvent {
    @Parcelize
    data object Accepted : SignatureOutput

    @Parcelize
    data object BackClicked : SignatureOutput
}
