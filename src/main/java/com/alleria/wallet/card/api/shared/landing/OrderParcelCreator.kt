/*
 * Rebuilds CardLandingInput.Order from a parcel by reading two ints in the order Order writes
 * them. Any nonzero value means true.
 */
package com.alleria.wallet.card.api.shared.landing

import android.os.Parcel
import android.os.Parcelable

class OrderParcelCreator : Parcelable.Creator<CardLandingInput.Order> {
    override fun createFromParcel(parcel: Parcel): CardLandingInput.Order {
        return CardLandingInput.Order(
            allowMinorAccounts = parcel.readInt() != 0,
            hasEwaTab = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<CardLandingInput.Order>(size)
}
