package com.alleria.signature.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sheet's result to its caller: either the signature was accepted or the user went back.
 */
sealed interface SignatureOutput : Parcelable {
    @Parcelize
    data object Accepted : SignatureOutput

    @Parcelize
    data object BackClicked : SignatureOutput
}
