package com.alleria.wallet.cardactivation.impl.selection

import app.wallet.cardactivation.CardActivationKind
import cardorderselection.CardOrderSelectionOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data class `CardOrderSelectionOutput$Continue`(val selection: CardActivationKind) : CardOrderSelectionOutput {

    /**
     * Replaces only the generated toString; equals and hashCode still compare selection.
     */
    override fun toString(): String = "Continue(selection=$selection)"
}
