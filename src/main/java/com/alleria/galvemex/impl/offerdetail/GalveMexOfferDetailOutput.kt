package com.alleria.galvemex.impl.offerdetail

import app.market.MarketplaceEffect
import kotlinx.parcelize.Parcelize

sealed interface GalveMexOfferDetailOutput : MarketplaceEffect {
    @Parcelize
    object BackClicked : GalveMexOfferDetailOutput {
        /**
         * Equality is by type, so an instance rebuilt from a parcel still equals this object.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        /**
         * Fixed hash matching the type-based equals for every instance.
         */
        override fun hashCode(): Int = -60943355

        override fun toString(): String = "BackClicked"
    }
}
