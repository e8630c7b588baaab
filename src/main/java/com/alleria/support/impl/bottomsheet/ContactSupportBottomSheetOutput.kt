/*
 * Closed set of results from the contact-support sheet. Each choice is one parcelable singleton,
 * so callers can match them exhaustively with when.
 */
package com.alleria.support.impl.bottomsheet

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface ContactSupportBottomSheetOutput : ParcelableEvent {

    @Parcelize
    data object ChatClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object CloseClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object FaqClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object PhoneClicked : ContactSupportBottomSheetOutput
}
