package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import instantcardnumber.InstantCardNumberEntryOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `InstantCardNumberEntryOutput$CloseClicked` : InstantCardNumberEntryOutput {

    /**
     * Equality by type rather than identity, so an instance recreated from a parcel still equals
     * the singleton.
     */
    override fun equals(other: Any?): Boolean = other is `InstantCardNumberEntryOutput$CloseClicked`

    // Fixed hash for the singleton.
    override fun hashCode(): Int = -149841565

    override fun toString(): String = "CloseClicked"
}
