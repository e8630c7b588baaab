package app.parcel

import android.os.Parcelable

/**
 * The virtual account entries read from a safe parcel.
 */
class ItemHolder(val items: Array<ParcelItem>?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemHolder> = app.parcel.ParcelCreator(1) as Parcelable.Creator<ItemHolder>
    }
}
