// Stand-in for an obfuscated Google Play services Parcelable of unknown fields that app.screen.ParcelCreator reads through its CREATOR; it carries no data.
package parcelables

import android.os.Parcel
import android.os.Parcelable

class ActionContext : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionContext> = object : Parcelable.Creator<ActionContext> {
            override fun createFromParcel(source: Parcel): ActionContext = ActionContext()

            override fun newArray(size: Int): Array<ActionContext?> = arrayOfNulls(size)
        }
    }
}
