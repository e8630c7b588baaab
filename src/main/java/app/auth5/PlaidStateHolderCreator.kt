/*
 * Rebuilds a PlaidCoordinatorStateHolder from a Parcel by reading two strings and then four
 * parcelables, in that fixed order.
 */
package app.auth5

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder

class PlaidStateHolderCreator : Parcelable.Creator<PlaidCoordinatorStateHolder> {
    override fun createFromParcel(parcel: Parcel): PlaidCoordinatorStateHolder {
        // The read order must match the order the holder writes, and the holder's class loader
        // lets the nested parcelables resolve.
        return PlaidCoordinatorStateHolder(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PlaidCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(PlaidCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(PlaidCoordinatorStateHolder::class.java.classLoader),
                parcel.readParcelable(PlaidCoordinatorStateHolder::class.java.classLoader)
            )
    }

    override fun newArray(n: Int): Array<PlaidCoordinatorStateHolder?> {
        // Each slot starts as null.
        return arrayOfNulls<PlaidCoordinatorStateHolder>(n)
    }
}
