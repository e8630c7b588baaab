// Stand-in for an obfuscated Google Play services Parcelable of unknown fields that app.screen.ParcelCreator reads through its CREATOR; it carries no data.
package parcelables

import android.os.Parcel
import android.os.Parcelable

class Window : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Window> = object : Parcelable.Creator<Window> {
            override fun createFromParcel(source: Parcel): Window = Window()

            override fun newArray(size: Int): Array<Window?> = arrayOfNulls(size)
        }
    }
}
