package app.parcel

import android.os.Parcelable

/**
 * A list of money amounts read from a safe parcel; null when the field was absent.
 */
class ItemList(val items: java.util.ArrayList<MoneyAmount>?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = app.model.savings.ParcelableCreator(10) as Parcelable.Creator<ItemList>
    }
}
