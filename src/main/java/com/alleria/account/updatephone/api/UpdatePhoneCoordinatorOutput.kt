package com.alleria.account.updatephone.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the update-phone coordinator hands back to the screen that started it. */
sealed interface UpdatePhoneCoordinatorOutput : Parcelable {

    /**
     * Parcelize of an object restores this same singleton, so the type-only equals below still holds
     * after process death.
     */
    @Parcelize
    object Canceled : UpdatePhoneCoordinatorOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Canceled
        }

        override fun hashCode(): Int = -415143551

        override fun toString(): String = "Canceled"
    }

    /**
     * Equality is by type alone, so a copy restored from a parcel still equals this object and matches
     * it.
     */
    @Parcelize
    object Success : UpdatePhoneCoordinatorOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Success
        }

        override fun hashCode(): Int = -629662181

        override fun toString(): String = "Success"
    }
}
