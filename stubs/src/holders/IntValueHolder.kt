// Stand-in for an unidentified obfuscated saved-state class (its own saved state, then a nullable Int value) that fenmeria.ParcelFactory kind 22 builds.
package holders

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import fenmeria.ParcelFactory

class IntValueHolder(parcel: Parcel) : View.BaseSavedState(parcel) {
    @JvmField
    var value: Int? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntValueHolder> = ParcelFactory(22) as Parcelable.Creator<IntValueHolder>
    }
}
