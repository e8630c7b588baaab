/*
 * Carries a card account, an optional token and three Google Pay flags as the card controls
 * sheet's input, and is parcelled by hand. writeToParcel and createFromParcel must keep the same
 * order (account, token, then the three flags as ints), and changing one without the other shifts
 * every later read.
 */
package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import app.dialog.state.ParcelableState

data class CardControlsBottomSheetInput(
    val cardAccount: CardAccount,
    val token: String?,
    val supportsGooglePay: Boolean,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean
) : ParcelableState {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(cardAccount, flags)
            writeString(token)
            // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (supportsGooglePay) 1 else 0)
            writeInt(if (showGpayRow) 1 else 0)
            writeInt(if (showGpayButton) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardControlsBottomSheetInput> =
            object : Parcelable.Creator<CardControlsBottomSheetInput> {
                override fun createFromParcel(parcel: Parcel): CardControlsBottomSheetInput =
                    CardControlsBottomSheetInput(
                        parcel.readParcelable<CardAccount>(CardAccount::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<CardControlsBottomSheetInput?> = arrayOfNulls(size)
            }
    }
}
