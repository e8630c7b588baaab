package com.alleria.account.velvinex.impl.controls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the output can be passed back through the navigation result.
 */
sealed interface VelviNexOutput : Parcelable {

    @Parcelize
    data object CloseClicked : VelviNexOutput
}
