package com.alleria.galvemex.impl.howitworks

import benefitshowitworks.GalveMexHowItWorksOutput
import kotlinx.parcelize.Parcelize

@Parcelize
object `GalveMexHowItWorksOutput$CloseClicked` : GalveMexHowItWorksOutput {
    /**
     * Any instance of this type counts as equal, so a second copy made by unparcelling still
     * matches the singleton.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `GalveMexHowItWorksOutput$CloseClicked`) return false
        return true
    }

    /**
     * Fixed value, consistent with equals treating every instance as the same.
     */
    override fun hashCode(): Int = 940533242

    override fun toString(): String = "CloseClicked"
}
