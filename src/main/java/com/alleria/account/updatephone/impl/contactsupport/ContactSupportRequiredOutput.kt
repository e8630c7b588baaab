package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/** What the contact-support-required screen hands back to the update-phone coordinator. */
sealed interface ContactSupportRequiredOutput : ContactSupportViewState {

    /**
     * Object with type-only equality, so any restored instance compares equal and matches a when
     * branch.
     */
    @Parcelize
    object BackClicked : ContactSupportRequiredOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is BackClicked
        }

        override fun hashCode(): Int = -1739480744

        override fun toString(): String = "BackClicked"
    }

    /**
     * Singleton output; equality is by type, so a restored instance still compares equal to this one.
     */
    @Parcelize
    object CloseClicked : ContactSupportRequiredOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is CloseClicked
        }

        override fun hashCode(): Int = 1299490295

        override fun toString(): String = "CloseClicked"
    }

    /**
     * Sent from the primary button; equality is by type alone, so restored instances still match this
     * one.
     */
    @Parcelize
    object ContactSupportClicked : ContactSupportRequiredOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ContactSupportClicked
        }

        override fun hashCode(): Int = 548244400

        override fun toString(): String = "ContactSupportClicked"
    }
}
