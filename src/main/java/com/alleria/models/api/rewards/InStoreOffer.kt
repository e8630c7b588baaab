/*
 * Models an in-store merchant offer and carries it between Android components through a Parcel.
 * The Offer members name, badgeIcon and discountLabel are derived from the stored fields.
 * writeToParcel and CREATOR.createFromParcel form a matched pair: every field is written and read
 * back in the same fixed order, with nullable fields behind an int marker of 0 or 1. Address and
 * RewardsOperatingHours are flattened in place through their own writeToParcel and CREATOR, while
 * stackedOffer goes through writeParcelable, so adding or moving a field means editing both
 * methods at the same position.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import com.alleria.R
import com.alleria.models.api.profile.Address
import java.time.LocalDate
import money.formatCents
import app.rewards.model.IndustryType
import app.rewards.model.Offer
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType
import util.asAtxPercent
import util.valueIf

data class InStoreOffer(
    val merchantId: String?,
    val merchantName: String,
    val websiteUrl: String?,
    val description: String?,
    override val logoUrl: String?,
    val category: String?,
    val phone: String?,
    val address: Address?,
    val latitude: Double,
    val longitude: Double,
    val expirationDate: LocalDate?,
    val operatingHours: RewardsOperatingHours?,
    val mapPinDisplayString: String?,
    val discountPercent: Double?,
    val discountFlat: Int?,
    val terms: String?,
    override val programType: ProgramType,
    val type: OfferStatus,
    val industryType: IndustryType?,
    val forMastercardEasySavings: Boolean,
    val stackedOffer: StackedOffer?,
) : Parcelable, Offer {

    override val name: String
        get() = merchantName

    /**
     * Industry type wins when it is GROCERY, RESTAURANT or RETAIL. Otherwise the offer status
     * decides: a null industry with type ATPUMP shows the grocery icon, and anything else shows
     * the store icon.
     */
    override val badgeIcon: Int
        get() =
            when (industryType) {
                IndustryType.GROCERY -> R.drawable.ic_rewards_offer_grocery
                IndustryType.RESTAURANT -> R.drawable.ic_rewards_offers_restaurant
                IndustryType.RETAIL -> R.drawable.ic_rewards_retail
                else ->
                    if (type == OfferStatus.ATPUMP) R.drawable.ic_rewards_offer_grocery
                    else R.drawable.ic_rewards_store
            }

    /**
     * The first non-null value wins. A percent of 10.0 gives its asAtxPercent text even when
     * discountFlat is set. With percent null and flat 500 the label is 500.formatCents(). With
     * both null the label is empty.
     */
    override val discountLabel: String
        get() = discountPercent?.asAtxPercent() ?: discountFlat?.formatCents() ?: ""

    // Only Mastercard Easy Savings offers that carry a stacked offer get the badge.
    val easySavingsIcon: Int?
        get() = valueIf(forMastercardEasySavings && stackedOffer != null, R.drawable.ic_mc_easy_savings)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantId)
        dest.writeString(merchantName)
        dest.writeString(websiteUrl)
        dest.writeString(description)
        dest.writeString(logoUrl)
        dest.writeString(category)
        dest.writeString(phone)
        // A 0 or 1 marker comes before the address. When it is present, writeToParcel inside with
        // resolves to Address's own method and writes its fields inline without a class name,
        // which is why the reader calls Address.CREATOR directly.
        with(address) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // writeSerializable accepts null, so the date needs no marker, and readSerializable gives
        // null back.
        dest.writeSerializable(expirationDate)
        with(operatingHours) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        dest.writeString(mapPinDisplayString)
        with(discountPercent) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(this)
            }
        }
        with(discountFlat) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeString(terms)
        // Enums travel by constant name and are rebuilt with valueOf, so both sides must know the
        // same constants.
        dest.writeString(programType.name)
        dest.writeString(type.name)
        with(industryType) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Here name is the enum constant's name, because the with receiver is closer than
                // the offer's own name property.
                dest.writeString(name)
            }
        }
        dest.writeInt(forMastercardEasySavings.toInt())
        // writeParcelable records the class and handles null itself, so no marker is written. The
        // reader passes StackedOffer's class loader so that the class can be found.
        dest.writeParcelable(stackedOffer, flags)
    }

    /**
     * Encodes the flag as 1 or 0, and createFromParcel treats any nonzero int as true.
     */
    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreOffer> = object : Parcelable.Creator<InStoreOffer> {
            // merchantName is never null on write, so orEmpty only satisfies the type. A null or
            // unknown enum name reaching valueOf throws IllegalArgumentException.
            override fun createFromParcel(source: Parcel): InStoreOffer =
                InStoreOffer(
                    merchantId = source.readString(),
                    merchantName = source.readString().orEmpty(),
                    websiteUrl = source.readString(),
                    description = source.readString(),
                    logoUrl = source.readString(),
                    category = source.readString(),
                    phone = source.readString(),
                    address = source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            Address.CREATOR.createFromParcel(source)
                        }
                    },
                    latitude = source.readDouble(),
                    longitude = source.readDouble(),
                    expirationDate = source.readSerializable() as LocalDate?,
                    operatingHours = source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            RewardsOperatingHours.CREATOR.createFromParcel(source)
                        }
                    },
                    mapPinDisplayString = source.readString(),
                    discountPercent = if (source.readInt() != 0) source.readDouble() else null,
                    discountFlat = if (source.readInt() != 0) source.readInt() else null,
                    terms = source.readString(),
                    programType = source.readString().orEmpty().let(ProgramType::valueOf),
                    type = source.readString().orEmpty().let(OfferStatus::valueOf),
                    industryType = source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readString().orEmpty().run(IndustryType::valueOf)
                        }
                    },
                    forMastercardEasySavings = source.readInt() != 0,
                    stackedOffer = source.readParcelable(StackedOffer::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<InStoreOffer?> = arrayOfNulls(size)
        }
    }
}
