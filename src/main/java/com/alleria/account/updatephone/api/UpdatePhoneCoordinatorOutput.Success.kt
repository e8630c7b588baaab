package com.alleria.account.updatephone.api

import kotlinx.parcelize.Parcelize
import updatephone.UpdatePhoneCoordinatorOutput

/**
 * Equality is by type alone, so a copy restored from a parcel still equals this object and matches
 * it.
 */
@Parcelize
object `UpdatePhoneCoordinatorOutput$Success` : UpdatePhoneCoordinatorOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `UpdatePhoneCoordinatorOutput$Success`
    }

    override fun hashCode(): Int = -629662181

    override fun toString(): String = "Success"
}
