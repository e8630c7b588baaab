package com.alleria.galvemex.impl.intro

import app.intro.compose.BenefitsIntroEvents
import kotlinx.parcelize.Parcelize

sealed interface GalveMexIntroOutput : BenefitsIntroEvents {
    @Parcelize
    object CloseClicked : GalveMexIntroOutput {
        /**
         * Every instance counts as equal, so a copy restored from a parcel still matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseClicked) return false
            return true
        }

        override fun hashCode(): Int = 471195178

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    object GetStartedClicked : GalveMexIntroOutput {
        /**
         * Every instance counts as equal, so a copy restored from a parcel still matches the
         * singleton.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetStartedClicked) return false
            return true
        }

        override fun hashCode(): Int = 490164001

        override fun toString(): String = "GetStartedClicked"
    }
}
