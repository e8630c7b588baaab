/*
 * Groups the requests that start a Plaid flow: adding a bank, updating an existing link, or
 * initializing from an existing connection. Each case extends AbstractCallback, not the enclosing
 * sealed class. Each writes its fields to a Parcel and exposes a CREATOR built by
 * ParcelableCreator with a distinct number: 4, 6 and 5.
 */
package com.alleria.wallet.managefunds.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.cardentry.ParcelableCreator
import callback.AbstractCallback
import com.alleria.models.api.plaid.PlaidConnection

sealed class PlaidCoordinatorInput {

    data object AddBank : AbstractCallback() {

        @JvmField
        val CREATOR: Parcelable.Creator<AddBank> = ParcelableCreator(4) as Parcelable.Creator<AddBank>

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // AddBank has no fields, so only the fixed int 1 is written.
            dest.writeInt(1)
        }
    }

    /**
     * Update the link with the given [connectionId] using the [contextualPlaidConnection]
     * as the link token by which to connect.
     */
    data class UpdateLink(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : AbstractCallback() {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.run {
                // The connection is written as a nested Parcelable with the same flags and may be
                // null.
                writeParcelable(contextualPlaidConnection, flags)
                // The nullable id is preceded by a presence flag: 0 means null and nothing
                // follows, and 1 means a long follows. For example, id 42 is written as 1 then 42,
                // which keeps a later reader from taking a missing id as a value.
                if (connectionId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(connectionId)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UpdateLink> = ParcelableCreator(6) as Parcelable.Creator<UpdateLink>
        }
    }

    /**
     * Initialize the Plaid flow with an existing [PlaidConnection].
     */
    data class InitializeWithToken(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : AbstractCallback() {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.run {
                // The layout matches UpdateLink: connection, then presence flag, then the optional
                // id.
                writeParcelable(contextualPlaidConnection, flags)
                if (connectionId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(connectionId)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<InitializeWithToken> = ParcelableCreator(5) as Parcelable.Creator<InitializeWithToken>
        }
    }
}
