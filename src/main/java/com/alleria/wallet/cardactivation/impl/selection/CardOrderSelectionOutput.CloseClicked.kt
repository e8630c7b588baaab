package com.alleria.wallet.cardactivation.impl.selection

import cardorderselection.CardOrderSelectionOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `CardOrderSelectionOutput$CloseClicked` : CardOrderSelectionOutput {

    /**
     * Equality by type, so a copy recreated from a parcel still equals the singleton.
     */
    override fun equals(other: Any?): Boolean = other is `CardOrderSelectionOutput$CloseClicked`

    // Fixed hash for the singleton.
    override fun hashCode(): Int = -1262066707

    override fun toString(): String = "CloseClicked"
}
