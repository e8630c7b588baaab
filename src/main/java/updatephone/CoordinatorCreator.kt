package updatephone

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder

/**
 * Parcel creator of the update-phone coordinator's parcelables, chosen by [kind]: 0 the input,
 * 1 the state holder; each reads the fields in the order its writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
internal class CoordinatorCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> UpdatePhoneCoordinatorInput(parcel.readString(), parcel.readString())
        else -> UpdatePhoneCoordinatorStateHolder(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
        )
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<UpdatePhoneCoordinatorInput>(size)
        else -> arrayOfNulls<UpdatePhoneCoordinatorStateHolder>(size)
    } as Array<T?>
}
