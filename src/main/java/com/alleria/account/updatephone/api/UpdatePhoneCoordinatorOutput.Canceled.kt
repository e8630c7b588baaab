package com.alleria.account.updatephone.api

import kotlinx.parcelize.Parcelize
import updatephone.UpdatePhoneCoordinatorOutput

/**
 * Parcelize of an object restores this same singleton, so the type-only equals below still holds
 * after process death.
 */
@Parcelize
object `UpdatePhoneCoordinatorOutput$Canceled` : UpdatePhoneCoordinatorOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `UpdatePhoneCoordinatorOutput$Canceled`
    }

    override fun hashCode(): Int = -415143551

    override fun toString(): String = "Canceled"
}
