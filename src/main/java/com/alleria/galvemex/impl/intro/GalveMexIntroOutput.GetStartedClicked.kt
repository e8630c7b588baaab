package com.alleria.galvemex.impl.intro

import app.intro.compose.BenefitsIntroEvents
import kotlinx.parcelize.Parcelize

@Parcelize
object `GalveMexIntroOutput$GetStartedClicked` : BenefitsIntroEvents {
    /**
     * Every instance counts as equal, so a copy restored from a parcel still matches the
     * singleton.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `GalveMexIntroOutput$GetStartedClicked`) return false
        return true
    }

    override fun hashCode(): Int = 490164001

    override fun toString(): String = "GetStartedClicked"
}
