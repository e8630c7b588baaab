/*
 * Carries a term's name, display name, URL and version through Android parcels by writing the four
 * strings and reading them back in the same order.
 */
package com.alleria.models.api.terms

import android.os.Parcel
import android.os.Parcelable

data class Term(
    val name: String,
    val displayName: String,
    val url: String,
    val version: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(url)
        dest.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it a static field Term.CREATOR, where Android looks for
     * the parcel creator.
     */
    companion object CREATOR : Parcelable.Creator<Term> {
        override fun createFromParcel(parcel: Parcel): Term {
            // Reads must follow the write order above, and a null string read back makes the !!
            // throw.
            return Term(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Term?> {
            return arrayOfNulls(size)
        }
    }
}
