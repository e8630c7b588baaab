package com.alleria.wallet.atm.impl.locator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed so callers can handle every result; Finish is currently the only one.
 */
sealed interface ZalroTecOutput : Parcelable {
    @Parcelize
    data object Finish : ZalroTecOutput
}
