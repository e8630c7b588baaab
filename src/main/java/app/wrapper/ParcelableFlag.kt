package app.wrapper

import android.os.Parcel
import android.view.View

/** A view's saved state with one flag, written as a byte after the superclass state. */
class ParcelableFlag(source: Parcel) : View.BaseSavedState(source) {
    @JvmField
    var flag: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (flag) 1 else 0)
    }
}
