package com.alleria.galvemex.impl.landing

import kotlinx.parcelize.Parcelize

@Parcelize
internal object `GalveMexLandingOutput$HowItWorksClicked` : GalveMexLandingOutput {
    /**
     * Equality is by type, so an instance rebuilt from a parcel still matches this object.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `GalveMexLandingOutput$HowItWorksClicked`

    /**
     * Constant hash matching the type-based equals, so every instance hashes the same.
     */
    override fun hashCode(): Int = 1375841317

    override fun toString(): String = "HowItWorksClicked"
}
