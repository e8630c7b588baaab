package com.alleria.wallet.googlepay.api.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which Google Pay flow the coordinator starts: adding the card (with the token found on the
 * yellow path, if any), the prompt after the first card order, or the success screen.
 */
sealed interface GooglePayFlowType : Parcelable {
    @Parcelize
    data class AddCard(val tokenId: String?) : GooglePayFlowType

    @Parcelize
    data object InitialCardOrder : GooglePayFlowType

    @Parcelize
    data object Success : GooglePayFlowType
}
