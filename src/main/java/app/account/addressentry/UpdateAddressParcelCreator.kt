/*
 * Rebuilds update-address objects from a Parcel for Android's Parcelable machinery, with kind
 * choosing the result type. Both branches read the same layout: an int flag first, then a nullable
 * Address, which is loaded with the target class's class loader. The read order must match the
 * order the values were written, or the flag and the address are read from the wrong positions.
 */
package app.account.addressentry

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.models.api.profile.Address

// kind 0 creates coordinator inputs, any other value creates state holders
class UpdateAddressParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // Any nonzero int reads as true, so both 1 and -1 give true, and only 0 gives
                // false.
                val flag = parcel.readInt() != 0
                val address =
                    parcel.readParcelable<Address>(UpdateAddressCoordinatorInput::class.java.classLoader)
                UpdateAddressCoordinatorInput(flag, address)
            }
            else -> {
                val flag = parcel.readInt() != 0
                val address =
                    parcel.readParcelable<Address>(UpdateAddressCoordinatorStateHolder::class.java.classLoader)
                UpdateAddressCoordinatorStateHolder(flag, address)
            }
        }
    }

    /**
     * Returns typed arrays filled with nulls. For example, kind 0 with size 3 gives three empty
     * slots typed for coordinator inputs.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<UpdateAddressCoordinatorInput>(size)
            else -> arrayOfNulls<UpdateAddressCoordinatorStateHolder>(size)
        }
    }
}
