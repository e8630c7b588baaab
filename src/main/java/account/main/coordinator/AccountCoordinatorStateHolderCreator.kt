/*
 * Rebuilds an AccountCoordinatorStateHolder from a Parcel by reading a presence flag and then,
 * only when the flag is set, a theme mode name.
 */
package account.main.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.ui.theme.ThemeMode
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder

class AccountCoordinatorStateHolderCreator : Parcelable.Creator<AccountCoordinatorStateHolder> {

    override fun createFromParcel(parcel: Parcel): AccountCoordinatorStateHolder =
        AccountCoordinatorStateHolder(
            selectedColorScheme = if (parcel.readInt() == 0) null else ThemeMode.valueOf(parcel.readString()!!)
        )

    override fun newArray(size: Int): Array<AccountCoordinatorStateHolder?> =
        arrayOfNulls(size)
}
