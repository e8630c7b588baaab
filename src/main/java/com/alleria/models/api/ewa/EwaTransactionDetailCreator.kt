/*
 * Rebuilds an EwaTransaction.Detail from three values read in order: a required string, an
 * EwaDetailStatus constant name, and a serialized ZonedDateTime that may be null.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

class EwaTransactionDetailCreator: Parcelable.Creator<EwaTransaction.Detail> {
    /**
     * Arguments are evaluated left to right, which fixes the read order.
     */
    override fun createFromParcel(parcel: Parcel) =
        EwaTransaction.Detail(
            parcel.readString()!!,
            enumValueOf<EwaDetailStatus>(parcel.readString()!!),
            parcel.readSerializable() as ZonedDateTime?
        )

    override fun newArray(size: Int): kotlin.Array<EwaTransaction.Detail?> {
        return arrayOfNulls(size)
    }
}
