package com.alleria.galvemex.impl.intro

import app.intro.compose.BenefitsIntroEvents
import kotlinx.parcelize.Parcelize

@Parcelize
object `GalveMexIntroOutput$CloseClicked` : BenefitsIntroEvents {
    /**
     * Every instance counts as equal, so a copy restored from a parcel still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `GalveMexIntroOutput$CloseClicked`) return false
        return true
    }

    override fun hashCode(): Int = 471195178

    override fun toString(): String = "CloseClicked"
}
