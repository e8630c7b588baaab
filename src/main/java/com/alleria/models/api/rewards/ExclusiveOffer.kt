/*
 * Represents a percentage-discount offer for the Offer interface, answering name, logo and
 * discount text from its fields while always reporting ProgramType.UNKNOWN and a fixed placeholder
 * image. It overrides the data-class hashCode and toString. Its parcel starts with the name before
 * the discount, so any reader of it must take the same seven values in that order through the
 * shared ParcelCreator.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import com.alleria.R
import app.parcel9.ParcelCreator
import app.rewards.model.Offer
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType
import app.statements.ui.DoubleFormat

/**
 * @property terms T&C for the exclusive offer
 */
data class ExclusiveOffer(
    val discountPercent: Double,
    override val name: String,
    override val logoUrl: String?,
    val backgroundImageUrl: String?,
    val terms: String?,
    val description: String,
    val type: OfferStatus
) : Offer, Parcelable {
    override fun describeContents() = 0

    /**
     * Every instance uses the same large placeholder drawable.
     */
    override val imageRes = R.drawable.offer_placeholder_large

    override fun name() = name

    override fun logoImageUrl() = logoUrl

    override fun programType() = ProgramType.UNKNOWN

    /**
     * The raw percent is passed to DoubleFormat.format, and no percent sign is added here.
     */
    override fun discountText() = DoubleFormat.format(discountPercent)

    // Hash and text list the name before the discount
    override fun hashCode(): Int {
        // Seeds with the name, then folds in each field times 31, with null optional fields adding
        // 0, so instances the data-class equals treats as equal produce equal hashes.
        var result = name.hashCode()
        result = result * 31 + discountPercent.hashCode()
        result = result * 31 + (logoUrl?.hashCode() ?: 0)
        result = result * 31 + (backgroundImageUrl?.hashCode() ?: 0)
        result = result * 31 + (terms?.hashCode() ?: 0)
        result = result * 31 + description.hashCode()
        result = result * 31 + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExclusiveOffer(name=$name, discountPercent=$discountPercent, logoUrl=$logoUrl, " +
            "backgroundImageUrl=$backgroundImageUrl, terms=$terms, description=$description, type=$type)"
    }

    /**
     * Unlike the constructor, name comes first, and type goes out as its name string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(discountPercent)
        dest.writeString(logoUrl)
        dest.writeString(backgroundImageUrl)
        dest.writeString(terms)
        dest.writeString(description)
        dest.writeString(type.name)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<ExclusiveOffer> = ParcelCreator(24) as Parcelable.Creator<ExclusiveOffer>
    }
}
