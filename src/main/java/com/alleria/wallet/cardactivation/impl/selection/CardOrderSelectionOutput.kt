package com.alleria.wallet.cardactivation.impl.selection

import app.dialog.state.ParcelableEvent
import app.wallet.cardactivation.CardActivationKind
import kotlinx.parcelize.Parcelize

/** Outputs of the card order selection screen (the CardOrderSelectionOutput.X pieces merged here). */
sealed interface CardOrderSelectionOutput : ParcelableEvent {

    @Parcelize
    object CloseClicked : CardOrderSelectionOutput {

        /**
         * Equality by type, so a copy recreated from a parcel still equals the singleton.
         */
        override fun equals(other: Any?): Boolean = other is CloseClicked

        // Fixed hash for the singleton.
        override fun hashCode(): Int = -1262066707

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class Continue(val selection: CardActivationKind) : CardOrderSelectionOutput {

        /**
         * Replaces only the generated toString; equals and hashCode still compare selection.
         */
        override fun toString(): String = "Continue(selection=$selection)"
    }
}
