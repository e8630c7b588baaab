package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/**
 * Singleton output; equality is by type, so a restored instance still compares equal to this one.
 */
@Parcelize
object `ContactSupportRequiredOutput$CloseClicked` : ContactSupportViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `ContactSupportRequiredOutput$CloseClicked`
    }

    override fun hashCode(): Int = 1299490295

    override fun toString(): String = "CloseClicked"
}
