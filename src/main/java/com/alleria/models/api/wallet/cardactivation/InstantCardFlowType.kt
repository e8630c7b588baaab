package com.alleria.models.api.wallet.cardactivation

import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import kotlinx.parcelize.Parcelize

/**
 * Where the instant card flow goes: attach the card to the account, show that it is already active, or look the account up.
 */
sealed class InstantCardFlowType : Parcelable {

    /**
     * Both flags default to false, so AttachToAccount() means neither replace nor show selection.
     */
    @Parcelize
    public data class AttachToAccount(
        val replace: Boolean = false,
        val showSelection: Boolean = false
      ) : InstantCardFlowType()

    /**
     * card is nullable, so this payload can be built without card details.
     */
    @Parcelize
    public data class CardAlreadyActivated(
        val card: Card?
      ) : InstantCardFlowType()

    /**
     * A data object is one shared instance with generated equality and toString.
     */
    @Parcelize
    public data object LookUpAccount : InstantCardFlowType()
}
