package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/**
 * Sent from the primary button; equality is by type alone, so restored instances still match this
 * one.
 */
@Parcelize
object `ContactSupportRequiredOutput$ContactSupportClicked` : ContactSupportViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `ContactSupportRequiredOutput$ContactSupportClicked`
    }

    override fun hashCode(): Int = 548244400

    override fun toString(): String = "ContactSupportClicked"
}
