package com.alleria.support.impl.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Results the sheet reports back to its caller, one per user action.
 */
sealed interface ContactSupportBottomSheetOutput : Parcelable {

    @Parcelize
    data object ChatClicked : ContactSupportBottomSheetOutput

    /**
     * Sent by the close button, a cancel and system back alike.
     */
    @Parcelize
    data object CloseClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object FaqClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object PhoneClicked : ContactSupportBottomSheetOutput
}
