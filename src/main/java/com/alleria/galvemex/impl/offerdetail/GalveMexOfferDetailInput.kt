/*
 * One input type per offer category. Each type carries its offer through the Parcelable bundle and
 * turns an offer into detail view state. The image and body text are fixed per type, and the URL
 * is copied from the offer. The detail fragment calls getOffer for analytics tags and
 * buildHeader(getOffer()) for display.
 */
package com.alleria.galvemex.impl.offerdetail

import app.market.GalveMexOfferDetailViewState
import app.market.MarketplaceOfferHolder
import com.alleria.galvemex.impl.R
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

/**
 * Input for [GalveMexOfferDetailFragment].
 *
 * Each implementation holds the [GalveMexOffer] being shown by
 * [GalveMexOfferDetailFragment].
 *  */
internal sealed class GalveMexOfferDetailInput : MarketplaceOfferHolder {
    /**
     * Returns a [GalveMexOfferDetailViewState] with an icon, body text and vendor url specific to the
     * current instance.
     *  */
    abstract fun buildHeader(offer: GalveMexOffer): GalveMexOfferDetailViewState

    @Parcelize
    data class SavingsAccounts(val galveMexOffer: GalveMexOffer) :
        GalveMexOfferDetailInput() {

        override fun getOffer(): GalveMexOffer = galveMexOffer

        /**
         * The URL comes from the argument, not the held galveMexOffer. Passing a different offer
         * pairs its URL with this type's image and text.
         */
        override fun buildHeader(offer: GalveMexOffer): GalveMexOfferDetailViewState =
            GalveMexOfferDetailViewState(
                imageRes = R.drawable.content_bmo_savings_accounts,
                headerText = R.string.bmo_savings_accounts_body,
                url = offer.url
            )
    }

    @Parcelize
    data class PersonalLoans(val galveMexOffer: GalveMexOffer) :
        GalveMexOfferDetailInput() {

        override fun getOffer(): GalveMexOffer = galveMexOffer

        /**
         * This type has the same structure as SavingsAccounts; only the drawable and string
         * resources differ.
         */
        override fun buildHeader(offer: GalveMexOffer): GalveMexOfferDetailViewState =
            GalveMexOfferDetailViewState(
                imageRes = R.drawable.content_bmo_personal_loans,
                headerText = R.string.bmo_personal_loans_body,
                url = offer.url
            )
    }
}
