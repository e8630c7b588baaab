package com.alleria.galvemex.impl.landing

import kotlinx.parcelize.Parcelize

@Parcelize
internal object `GalveMexLandingOutput$HelpClicked` : GalveMexLandingOutput {
    /**
     * Any instance counts as equal, including one rebuilt from a parcel, not only this object.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `GalveMexLandingOutput$HelpClicked`

    /**
     * Fixed value keeps hashing consistent with the type-based equals above.
     */
    override fun hashCode(): Int = -1171577333

    override fun toString(): String = "HelpClicked"
}
