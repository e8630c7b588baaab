/*
 * A parcelable stacked offer holding a discount percentage and optional terms. It is written field
 * by field and recreated through a shared creator built with the number 27.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.rewards.StackedOffer
import com.alleria.models.api.rewards.StackedOfferTerms
import app.parcel9.ParcelCreator

/**
 * Mastercard stacked offer with its discount percentage and optional terms.
 */
data class MastercardStackedOffer(
    val discountPercent: Double,
    override val terms: StackedOfferTerms?
) : StackedOffer() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(discountPercent)
        // An int flag of 0 or 1 comes before the terms so a reader can tell a missing terms object
        // from one that follows in the parcel.
        if (terms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            terms.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MastercardStackedOffer> =
            ParcelCreator(27) as Parcelable.Creator<MastercardStackedOffer>
    }
}
