package com.alleria.galvemex.impl.landing

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

sealed interface GalveMexLandingOutput : ParcelableEvent {
    @Parcelize
    object BackClicked : GalveMexLandingOutput {
        /**
         * Any instance counts as equal, including a second copy made when reading a parcel, not just
         * this one.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        /**
         * Fixed value so equal instances hash alike, which the equals rule requires.
         */
        override fun hashCode(): Int = 769354149

        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object HelpClicked : GalveMexLandingOutput {
        /**
         * Any instance counts as equal, including one rebuilt from a parcel, not only this object.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is HelpClicked

        /**
         * Fixed value keeps hashing consistent with the type-based equals above.
         */
        override fun hashCode(): Int = -1171577333

        override fun toString(): String = "HelpClicked"
    }

    @Parcelize
    object HowItWorksClicked : GalveMexLandingOutput {
        /**
         * Equality is by type, so an instance rebuilt from a parcel still matches this object.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is HowItWorksClicked

        /**
         * Constant hash matching the type-based equals, so every instance hashes the same.
         */
        override fun hashCode(): Int = 1375841317

        override fun toString(): String = "HowItWorksClicked"
    }

    /**
     * Data class: two outputs are equal when their offers are equal; unlike the objects, it carries a
     * value.
     */
    @Parcelize
    data class OfferClicked(val offer: GalveMexOffer) :
        GalveMexLandingOutput {
        override fun toString(): String = "OfferClicked(offer=$offer)"
    }
}
