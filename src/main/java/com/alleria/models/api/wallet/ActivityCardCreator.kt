/*
 * Rebuilds an ActivityCard from a Parcel by reading fields in the order they were written. Before
 * each optional nested Action, token or long there is an int flag, and 0 means null.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.braze.models.cards.Card

class ActivityCardCreator : Parcelable.Creator<ActivityCard?> {
    override fun createFromParcel(parcel: Parcel): ActivityCard {
        // The three leading strings must be non-null or the !! throws. The Card is read with
        // ActivityCard's class loader.
        return ActivityCard(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ActivityCard.Action.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DigitalWalletToken.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readValue(ActivityCard::class.java.getClassLoader()) as Card?
        )
    }

    override fun newArray(size: Int): Array<ActivityCard?> {
        return arrayOfNulls(size)
    }
}
