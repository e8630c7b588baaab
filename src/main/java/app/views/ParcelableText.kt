package app.views

import android.os.Parcel
import android.view.View

/** A view's saved state with its text, written as a string after the superclass state. */
class ParcelableText(source: Parcel) : View.BaseSavedState(source) {
    @JvmField
    var text: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(text)
    }
}
