/*
 * Rebuilds a ValviRixCoordinatorStateHolder from a Parcel. It reads four ints as booleans and then
 * a nullable string, in a fixed order that must match how the holder was written.
 */
package app.passcode2

import android.os.Parcel
import android.os.Parcelable
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorStateHolder

class ValviRixCoordinatorStateHolderCreator : Parcelable.Creator<ValviRixCoordinatorStateHolder> {
    override fun createFromParcel(parcel: Parcel): ValviRixCoordinatorStateHolder {
        // Any non-zero int reads as true, so 1 and 2 both give true and 0 gives false.
        val allowCancel = parcel.readInt() != 0
        val blockContent = parcel.readInt() != 0
        val showBrandBackground = parcel.readInt() != 0
        val fromAppLaunch = parcel.readInt() != 0
        val deepLinkUri = parcel.readString()
        return ValviRixCoordinatorStateHolder(
            allowCancel,
            blockContent,
            showBrandBackground,
            fromAppLaunch,
            deepLinkUri
        )
    }

    override fun newArray(size: Int): Array<ValviRixCoordinatorStateHolder?> = arrayOfNulls(size)
}
