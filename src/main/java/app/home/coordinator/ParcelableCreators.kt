/*
 * Parcelable creator whose kind picks the type: 0 is the input, 1 the location-data output, 2 the
 * finish output, and any other kind the state holder. Kind must match T, since both results are
 * cast unchecked and a mismatch fails only where the caller uses them.
 */
package app.home.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.location.Location
import java.util.ArrayList

internal class ParcelableCreators<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> HomeCoordinatorInput(parcel.readString())
        1 -> {
            // A negative count makes the ArrayList constructor throw, and a count of zero gives an
            // empty list.
            val count = parcel.readInt()
            // Capacity only; count elements are read one by one, and a null entry is skipped.
            val list = ArrayList<Parcelable>(count)
            var idx = 0
            while (idx != count) {
                parcel.readParcelable<Parcelable>(HomeCoordinatorOutput.ContinueWithLocationData::class.java.classLoader)?.let(list::add)
                idx++
            }
            HomeCoordinatorOutput.ContinueWithLocationData(list)
        }
        2 -> {
            // One int is read past, and the result is the FinishHomeActivity object whatever that
            // int holds.
            parcel.readInt() != 0
            HomeCoordinatorOutput.FinishHomeActivity
        }
        else -> {
            // Fields are read in writer order: the user id, then the loading and verified flags as
            // ints. For example, ints 1 and 0 give loading true and verified false, and a null id
            // becomes empty.
            val userId = parcel.readString()
            val loading = parcel.readInt() != 0
            val verified = parcel.readInt() != 0
            HomeCoordinatorStateHolder(userId.orEmpty(), loading, verified)
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<HomeCoordinatorInput>(size) as Array<Any?>
        1 -> arrayOfNulls<HomeCoordinatorOutput.ContinueWithLocationData>(size) as Array<Any?>
        2 -> arrayOfNulls<HomeCoordinatorOutput.FinishHomeActivity>(size) as Array<Any?>
        else -> arrayOfNulls<HomeCoordinatorStateHolder>(size) as Array<Any?>
    } as Array<T?>
}
