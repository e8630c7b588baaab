package com.alleria.wallet.valsavex.impl.education

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so an output can be carried in a Bundle; both cases are data objects and carry no
 * payload.
 */
sealed interface ValsaVexEducationOutput : Parcelable {
    @Parcelize
    data object ContinueClicked : ValsaVexEducationOutput

    @Parcelize
    data object CloseClicked : ValsaVexEducationOutput
}
