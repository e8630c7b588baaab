/*
 * Defines the events an account-type selection screen emits as parcelable values. ContinueClicked
 * carries the chosen CardType, and CompareAccountsClicked is a singleton. Each event gets its
 * Parcelable.Creator from SignUpParcelCreator with a different integer. Each also has value-style
 * equals, hashCode and toString, so two events with the same data compare equal.
 */
package com.alleria.onboarding.base.api.signup.accounttypeselection

import android.os.Parcel
import android.os.Parcelable

import com.alleria.onboarding.base.api.signup.SignUpParcelCreator

import app.events4.AppEventListener

import app.wallet4.CardType

sealed interface AccountTypeSelectionOutput : AppEventListener {

    class ContinueClicked(val accountType: CardType) : AccountTypeSelectionOutput {

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueClicked> = SignUpParcelCreator(6) as Parcelable.Creator<ContinueClicked>
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ContinueClicked) {
                return false
            }
            return accountType == other.accountType
        }

        override fun hashCode() = accountType.hashCode()

        override fun toString() = "ContinueClicked(accountType=$accountType)"

        /**
         * Only accountType.name is written, so the matching creator has to rebuild the CardType
         * from that one string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountType.name)
        }
    }

    object CompareAccountsClicked : AccountTypeSelectionOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CompareAccountsClicked> = SignUpParcelCreator(5) as Parcelable.Creator<CompareAccountsClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is CompareAccountsClicked

        /**
         * A fixed constant is enough here because every CompareAccountsClicked equals every other
         * one by type.
         */
        override fun hashCode() = -769487849

        override fun toString() = "CompareAccountsClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
