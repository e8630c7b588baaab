package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/**
 * Object with type-only equality, so any restored instance compares equal and matches a when
 * branch.
 */
@Parcelize
object `ContactSupportRequiredOutput$BackClicked` : ContactSupportViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `ContactSupportRequiredOutput$BackClicked`
    }

    override fun hashCode(): Int = -1739480744

    override fun toString(): String = "BackClicked"
}
