package com.alleria.wallet.directdeposit.impl.share

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.contract.NavigationParcelCreator

/**
 * Results of the direct-deposit share screen. Parcelled in the order
 * app.contract.NavigationParcelCreator(16..21) reads.
 */
sealed class DirectDepositShareOutput : ParcelableEvent {

    override fun describeContents(): Int = 0

    data object BackClicked : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BackClicked> = NavigationParcelCreator(16) as Parcelable.Creator<BackClicked>
    }

    data object CloseClicked : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CloseClicked> = NavigationParcelCreator(17) as Parcelable.Creator<CloseClicked>
    }

    data class FileSubmitted(val deliveryEmailAddress: String?) : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(deliveryEmailAddress)

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<FileSubmitted> = NavigationParcelCreator(18) as Parcelable.Creator<FileSubmitted>
        }
    }

    data class NavigateToEmailEntry(
        val depositAmount: Int?,
        val depositPercent: Int?,
        val entrySubtitleStringRes: Int,
    ) : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeNullableInt(dest, depositAmount)
            writeNullableInt(dest, depositPercent)
            dest.writeInt(entrySubtitleStringRes)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<NavigateToEmailEntry> =
                NavigationParcelCreator(19) as Parcelable.Creator<NavigateToEmailEntry>
        }
    }

    data class NavigateToPercentSelection(val percentSelected: Int?) : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = writeNullableInt(dest, percentSelected)

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<NavigateToPercentSelection> =
                NavigationParcelCreator(20) as Parcelable.Creator<NavigateToPercentSelection>
        }
    }

    data object ShareOptionSelected : DirectDepositShareOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ShareOptionSelected> =
            NavigationParcelCreator(21) as Parcelable.Creator<ShareOptionSelected>
    }
}

/** A nullable Int is a presence int followed by the value when present. */
internal fun writeNullableInt(dest: Parcel, value: Int?) {
    if (value == null) {
        dest.writeInt(0)
    } else {
        dest.writeInt(1)
        dest.writeInt(value)
    }
}
