/*
 * Carries an ACH account number and routing number, parcels them as two strings in that order, and
 * builds spaced display forms of both. Equality and hashing use only the two raw strings. The
 * formatted properties are rebuilt from the raw strings on every read and are never stored.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class Ach(
    val accountNumber: String,
    val routingNumber: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ach) return false

        if (accountNumber != other.accountNumber) return false
        if (routingNumber != other.routingNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + routingNumber.hashCode()
        return result
    }

    override fun toString(): String = "Ach(accountNumber=$accountNumber, routingNumber=$routingNumber)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(routingNumber)
    }

    val formattedRoutingNumber: String
        get() = buildString {
            routingNumber.forEachIndexed { i, c ->
                append(c)
                // A space follows every third character except the ninth, so the nine-digit
                // routing number 123456789 reads 123 456 789 with no trailing space.
                if ((i + 1) % 3 == 0 && (i + 1) != 9) {
                    append(' ')
                }
            }
        }

    val formattedAccountNumber: String
        get() = buildString {
            accountNumber.forEachIndexed { i, c ->
                append(c)
                // Same idea in groups of four, skipping the sixteenth character: 1234567890123456
                // becomes 1234 5678 9012 3456.
                if ((i + 1) % 4 == 0 && (i + 1) != 16) {
                    append(' ')
                }
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ach> = DispatchParcelCreator(22) as Parcelable.Creator<Ach>
    }
}
