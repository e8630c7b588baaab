/*
 * Rebuilds an AccountTypeSelectionStateHolder from a Parcel for Android's Parcelable mechanism.
 */
package app.onboarding.accounttype

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import app.wallet4.CardType

public class AccountTypeSelectionStateHolderCreator public constructor() : Parcelable.Creator<AccountTypeSelectionStateHolder> {
    /**
     * Reads an int flag first, where 0 means no selected option. Otherwise it reads a CardType
     * name and maps it with valueOf, so the writer must use the same flag-then-name order.
     */
    override fun createFromParcel(parcel: Parcel): AccountTypeSelectionStateHolder = AccountTypeSelectionStateHolder(
        if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!))

    override fun newArray(size: Int): Array<AccountTypeSelectionStateHolder?> = arrayOfNulls(size)
}
