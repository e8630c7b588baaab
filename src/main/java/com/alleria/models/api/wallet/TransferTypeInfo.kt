/*
 * Holds the limit, limit reason and speed text for one transfer type, and writes them to a Parcel
 * as an int followed by two strings.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

data class TransferTypeInfo(
    val limit: Int,
    val limitReason: String,
    val speed: String
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes limit, limitReason, then speed, and a reader must consume them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(limit)
        dest.writeString(limitReason)
        dest.writeString(speed)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransferTypeInfo> = ModelCreator(19) as Parcelable.Creator<TransferTypeInfo>
    }
}
