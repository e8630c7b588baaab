package com.alleria.onboarding.base.api.signup

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.CardType
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput

/**
 * One creator for the sign-up screens' inputs and outputs; [kind] picks the type. Each branch reads
 * what that type's writeToParcel writes: objects one placeholder int.
 */
class SignUpParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        5 -> {
            parcel.readInt()
            AccountTypeSelectionOutput.CompareAccountsClicked
        }
        6 -> AccountTypeSelectionOutput.ContinueClicked(CardType.valueOf(parcel.readString()!!))
        7 -> {
            parcel.readInt()
            CompareAccountTypesOutput.CloseClicked
        }
        14 -> DobEntryInput(parcel.readString(), parcel.readInt() != 0)
        15 -> {
            parcel.readInt()
            DobEntryOutput.BackClicked
        }
        16 -> {
            parcel.readInt()
            DobEntryOutput.CloseClicked
        }
        17 -> DobEntryOutput.ContinueClicked(parcel.readString()!!)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        5 -> arrayOfNulls<AccountTypeSelectionOutput.CompareAccountsClicked>(size)
        6 -> arrayOfNulls<AccountTypeSelectionOutput.ContinueClicked>(size)
        7 -> arrayOfNulls<CompareAccountTypesOutput.CloseClicked>(size)
        14 -> arrayOfNulls<DobEntryInput>(size)
        15 -> arrayOfNulls<DobEntryOutput.BackClicked>(size)
        16 -> arrayOfNulls<DobEntryOutput.CloseClicked>(size)
        else -> arrayOfNulls<DobEntryOutput.ContinueClicked>(size)
    } as Array<Any?>
}
