package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/** Outputs of the instant card number entry screen (the InstantCardNumberEntryOutput.X pieces merged here). */
sealed interface InstantCardNumberEntryOutput : ParcelableEvent {

    @Parcelize
    object BackClicked : InstantCardNumberEntryOutput {

        /**
         * Equality by type rather than identity, so an instance recreated from a parcel still equals
         * the singleton.
         */
        override fun equals(other: Any?): Boolean = other is BackClicked

        // Fixed hash for the singleton.
        override fun hashCode(): Int = -1093496724

        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object CloseClicked : InstantCardNumberEntryOutput {

        /**
         * Equality by type rather than identity, so an instance recreated from a parcel still equals
         * the singleton.
         */
        override fun equals(other: Any?): Boolean = other is CloseClicked

        // Fixed hash for the singleton.
        override fun hashCode(): Int = -149841565

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class Continue(val cardNumber: String) : InstantCardNumberEntryOutput {

        /**
         * Replaces only the generated toString; equals and hashCode still come from cardNumber.
         */
        override fun toString(): String = "Continue(cardNumber=$cardNumber)"
    }
}
