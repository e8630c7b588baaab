package app.drawing

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads one element of a parcelled list: the parcelable the writer wrote with writeParcelable,
 * loaded with [owner]'s class loader, is added to the list, and the next index is returned. The
 * generated parcel readers call it in a loop until the index reaches the list size.
 */
object ParcelListReader {
    @JvmStatic
    fun <T> read(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> readInto(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> readParcelableInto(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> readParcelableElement(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> readListItems(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> addParcelable(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @JvmStatic
    fun <T> addFromParcel(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int =
        readElement(owner, parcel, list, index, step)

    @Suppress("UNCHECKED_CAST")
    private fun <T> readElement(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(parcel.readParcelable<Parcelable>(owner.classLoader) as T)
        return index + step
    }
}
