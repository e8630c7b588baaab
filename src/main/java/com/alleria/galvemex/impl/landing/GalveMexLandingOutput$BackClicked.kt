package com.alleria.galvemex.impl.landing

import kotlinx.parcelize.Parcelize

@Parcelize
internal object `GalveMexLandingOutput$BackClicked` : GalveMexLandingOutput {
    /**
     * Any instance counts as equal, including a second copy made when reading a parcel, not just
     * this one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `GalveMexLandingOutput$BackClicked`

    /**
     * Fixed value so equal instances hash alike, which the equals rule requires.
     */
    override fun hashCode(): Int = 769354149

    override fun toString(): String = "BackClicked"
}
