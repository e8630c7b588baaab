/*
 * Rebuilds direct deposit state from a Parcel by reading fields in a fixed order that the writer
 * must match. Booleans arrive as ints where any nonzero value is true.
 */
package app.directdeposit.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder

class DirectDepositStateHolderCreator :
    Parcelable.Creator<DirectDepositCoordinatorStateHolder> {
    override fun createFromParcel(parcel: Parcel) =
        DirectDepositCoordinatorStateHolder(
            isNoLocationFlow = parcel.readInt() != 0,
            moreOptionsSelected = parcel.readInt() != 0,
            selectedPercent = parcel.readInt(),
            enteredAmount = when {
                // A zero marker means no amount and no double is read; any other marker means a
                // double follows.
                parcel.readInt() == 0 -> null
                else -> parcel.readDouble()
            },
            hasPayrollIntegration = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<DirectDepositCoordinatorStateHolder?> =
        arrayOfNulls(size)
}
