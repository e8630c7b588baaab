/*
 * Models whether the user has a card account: NoAccount carries the current KycStatus and
 * HasAccount carries the CardAccount. Each subclass bases equality and hashing on its single
 * field. Each parcels by handing writeToParcel straight to that field, so the parcel holds only
 * the nested object's data. Each subclass has its own CREATOR from DispatchParcelCreator. Nothing
 * written marks which state was stored, so the matching subclass creator has to be the one that
 * reads it back.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.kyc.KycStatus
import app.parcel10.DispatchParcelCreator
import app.wallet4.ParcelableModel

sealed class AccountState : ParcelableModel() {
    class NoAccount(
        val kycStatus: KycStatus,
    ) : AccountState() {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoAccount) return false

            if (kycStatus != other.kycStatus) return false

            return true
        }

        override fun hashCode(): Int = kycStatus.hashCode()

        override fun toString(): String = "NoAccount(kycStatus=$kycStatus)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No subclass tag is written; the KycStatus writes its own fields with the same flags,
            // and HasAccount does the same with its CardAccount.
            kycStatus.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoAccount> = DispatchParcelCreator(21) as Parcelable.Creator<AccountState.NoAccount>
        }
    }

    class HasAccount(
        val cardAccount: CardAccount,
    ) : AccountState() {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HasAccount) return false

            if (cardAccount != other.cardAccount) return false

            return true
        }

        override fun hashCode(): Int = cardAccount.hashCode()

        override fun toString(): String = "HasAccount(cardAccount=$cardAccount)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            cardAccount.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HasAccount> = DispatchParcelCreator(20) as Parcelable.Creator<AccountState.HasAccount>
        }
    }
}
