package com.alleria.wallet.managefunds.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.cardentry.ParcelableCreator
import callback.CardCallback
import com.alleria.models.api.plaid.PlaidConnection

sealed class PlaidCoordinatorOutput {

    /**
     * Returned whenever the Plaid flows have been completed successfully.
     */
    data class NewConnection(
        val newConnection: PlaidConnection
    ) : CardCallback {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // The connection is non-null here, unlike in the input types, so no null case is
            // expected on write.
            dest.writeParcelable(newConnection, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NewConnection> = ParcelableCreator(8) as Parcelable.Creator<NewConnection>
        }
    }

    /**
     * Returned whenever an UpdateLink request has successfully completed for a connection.
     */
    data object Reconnected : CardCallback {

        @JvmField
        val CREATOR: Parcelable.Creator<Reconnected> = ParcelableCreator(9) as Parcelable.Creator<Reconnected>

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // Writes a placeholder int for a stateless object, the same as Canceled.
            dest.writeInt(1)
        }
    }

    /**
     * For whatever reason, the flow to add a new Plaid connection was canceled.
     */
    data object Canceled : CardCallback {

        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = ParcelableCreator(7) as Parcelable.Creator<Canceled>

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(1)
        }
    }
}
