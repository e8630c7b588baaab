package com.alleria.galvemex.impl.howitworks

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface GalveMexHowItWorksOutput : ParcelableEvent {
    @Parcelize
    object CloseClicked : GalveMexHowItWorksOutput {
        /**
         * Any instance of this type counts as equal, so a second copy made by unparcelling still
         * matches the singleton.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseClicked) return false
            return true
        }

        /**
         * Fixed value, consistent with equals treating every instance as the same.
         */
        override fun hashCode(): Int = 940533242

        override fun toString(): String = "CloseClicked"
    }
}
