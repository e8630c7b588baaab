/*
 * Models an online merchant offer as an Offer and moves it through a Parcel. It uses the same
 * discount-label rule as InStoreOffer but always shows the store badge and has no location, hours
 * or industry data. writeToParcel and CREATOR.createFromParcel must list the fields in the same
 * order, and discountPercent and discountFlat each carry a 0 or 1 presence marker.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import com.alleria.R
import java.time.LocalDate
import money.formatCents
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import util.asAtxPercent

data class OnlineOffer(
    val merchantId: String?,
    val merchantName: String,
    val websiteUrl: String?,
    val description: String?,
    override val logoUrl: String?,
    val category: String?,
    val expirationDate: LocalDate?,
    val discountPercent: Double?,
    val discountFlat: Int?,
    val terms: String,
    override val programType: ProgramType,
    val offerType: String,
) : Parcelable, Offer {

    override val name: String
        get() = merchantName

    override val badgeIcon: Int
        get() = R.drawable.ic_rewards_store

    /**
     * Percent is preferred over flat, and with neither set the label is an empty string.
     */
    override val discountLabel: String
        get() = discountPercent?.asAtxPercent() ?: discountFlat?.formatCents() ?: ""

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
        dest.writeSerializable(expirationDate)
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
        // terms and offerType are non-null, so orEmpty on read only satisfies the type. The
        // program type is rebuilt by valueOf, which throws IllegalArgumentException for a name it
        // does not know.
        dest.writeString(terms)
        dest.writeString(programType.name)
        dest.writeString(offerType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOffer> = object : Parcelable.Creator<OnlineOffer> {
            // Reads in exactly the write order. The int marker before each discount decides
            // whether the following double or int is consumed.
            override fun createFromParcel(source: Parcel): OnlineOffer =
                OnlineOffer(
                    merchantId = source.readString(),
                    merchantName = source.readString().orEmpty(),
                    websiteUrl = source.readString(),
                    description = source.readString(),
                    logoUrl = source.readString(),
                    category = source.readString(),
                    expirationDate = source.readSerializable() as LocalDate?,
                    discountPercent = if (source.readInt() != 0) source.readDouble() else null,
                    discountFlat = if (source.readInt() != 0) source.readInt() else null,
                    terms = source.readString().orEmpty(),
                    programType = source.readString().orEmpty().let(ProgramType::valueOf),
                    offerType = source.readString().orEmpty(),
                )

            override fun newArray(size: Int): Array<OnlineOffer?> = arrayOfNulls(size)
        }
    }
}
