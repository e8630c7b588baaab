package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import instantcardnumber.InstantCardNumberEntryOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `InstantCardNumberEntryOutput$BackClicked` : InstantCardNumberEntryOutput {

    /**
     * Equality by type rather than identity, so an instance recreated from a parcel still equals
     * the singleton.
     */
    override fun equals(other: Any?): Boolean = other is `InstantCardNumberEntryOutput$BackClicked`

    // Fixed hash for the singleton.
    override fun hashCode(): Int = -1093496724

    override fun toString(): String = "BackClicked"
}
