// Stand-in for an obfuscated Google Play services Parcelable of unknown fields that app.screen.ParcelCreator reads through its CREATOR; it carries no data.
package actions

import android.os.Parcel
import android.os.Parcelable

class PendingAction : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingAction> = object : Parcelable.Creator<PendingAction> {
            override fun createFromParcel(source: Parcel): PendingAction = PendingAction()

            override fun newArray(size: Int): Array<PendingAction?> = arrayOfNulls(size)
        }
    }
}
