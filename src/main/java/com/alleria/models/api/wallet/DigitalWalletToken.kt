package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.AccountStatus
import app.wallet4.ModelCreator

/**
 * A card's token in a digital wallet (such as Google Pay): the wallet token, the card token, the
 * token's state, its fulfillment status, the device and the token reference id.
 */
data class DigitalWalletToken(
    val token: String?,
    val cardToken: String?,
    val cardState: AccountStatus?,
    val fulfillmentStatus: String?,
    val deviceId: String?,
    val tokenReferenceId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** The state goes by name after a presence flag; ModelCreator(8) reads it back the same way. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(cardToken)
        if (cardState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(cardState.name)
        }
        dest.writeString(fulfillmentStatus)
        dest.writeString(deviceId)
        dest.writeString(tokenReferenceId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalWalletToken> = ModelCreator(8) as Parcelable.Creator<DigitalWalletToken>
    }
}
