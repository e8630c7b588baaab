package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.LabelProvider
import app.rewards.model.MultiParcelableCreator

/** The terms of a stacked offer: the link's [title] and the terms [text]. */
data class StackedOfferTerms(
    val title: LabelProvider?,
    val text: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in declaration order; MultiParcelableCreator(2) reads them back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeString(text)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StackedOfferTerms> = MultiParcelableCreator(2) as Parcelable.Creator<StackedOfferTerms>
    }
}
