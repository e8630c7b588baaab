/*
 * Represents a promoted offer with a title, text, artwork and an optional link, fitting the Offer
 * interface with no discount and an unknown program type. Its parcel holds seven strings in
 * constructor order, and the shared ParcelCreator builds it back.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import com.alleria.R
import app.parcel9.ParcelCreator
import app.rewards.model.Offer
import app.rewards.model.ProgramType

data class FeaturedOffer(
    val title: String,
    val subtitle: String?,
    val description: String,
    val terms: String,
    override val logoUrl: String,
    val backgroundImageUrl: String,
    val offerLink: String?
) : Offer, Parcelable {

    override fun describeContents() = 0

    override val imageRes = R.drawable.offer_placeholder_large

    /**
     * The title serves as the offer's name.
     */
    override fun name() = title

    override fun logoImageUrl() = logoUrl

    override fun programType() = ProgramType.UNKNOWN

    /**
     * Returns null because this offer carries no discount figure.
     */
    override fun discountText() = null

    /**
     * Nullable subtitle and offerLink are written as null strings, so every slot is always present
     * in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(terms)
        dest.writeString(logoUrl)
        dest.writeString(backgroundImageUrl)
        dest.writeString(offerLink)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedOffer> = ParcelCreator(25) as Parcelable.Creator<FeaturedOffer>
    }
}
