/*
 * A Parcelable card record: identifiers, last four digits, state, PIN and physical flags,
 * fulfilment and product strings, creation time and customer type. writeToParcel emits the fields
 * in declaration order, and the shared creator built with 25 must read them back in that same
 * order. CardAccount holds a list of these and selects from it by cardState.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import app.wallet4.CustomerType
import java.time.ZonedDateTime

data class Card(
    val id: String,
    val name: String?,
    val userToken: String,
    val lastFour: String,
    val cardState: CardState,
    val pinSet: Boolean,
    val isPhysical: Boolean,
    val fulfillmentStatus: String,
    val cardProductString: String,
    val createdTime: ZonedDateTime,
    val programType: CustomerType
) : Parcelable {
    override fun describeContents() = 0
    /**
     * name is nullable and goes through writeString with no separate marker; booleans become 1 or
     * 0; createdTime is written as Serializable; programType by its constant name, so renaming a
     * CustomerType constant changes what is written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(userToken)
        dest.writeString(lastFour)
        cardState.writeToParcel(dest, flags)
        dest.writeInt(if (pinSet) 1 else 0)
        dest.writeInt(if (isPhysical) 1 else 0)
        dest.writeString(fulfillmentStatus)
        dest.writeString(cardProductString)
        dest.writeSerializable(createdTime)
        dest.writeString(programType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = DispatchParcelCreator(25) as Parcelable.Creator<Card>
    }
}
