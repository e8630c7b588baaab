package app.safeparcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Reads the tagged ("safe parcel") layout: an object header giving the end offset, then fields that
 * each start with an int tag. Every member forwards to SafeParcelReader; the tag comes first in the
 * field readers, the parcel first in the creator-based ones.
 */
@Suppress("UNCHECKED_CAST")
object ParcelReader {
    /** Reads the object header and returns the offset where the object ends. */
    @JvmStatic
    fun beginRead(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /** Throws when the read position is not exactly at end. */
    @JvmStatic
    fun endRead(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun validateEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipUnknown(tag: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, tag)

    @JvmStatic
    fun skipField(tag: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, tag)

    @JvmStatic
    fun readSize(tag: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, tag)

    @JvmStatic
    fun readSizeField(tag: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, tag)

    @JvmStatic
    fun readBooleanField(tag: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, tag)

    @JvmStatic
    fun readIntField(tag: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, tag)

    @JvmStatic
    fun readInt(tag: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, tag)

    @JvmStatic
    fun readLongField(tag: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, tag)

    @JvmStatic
    fun readStringField(tag: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, tag)

    @JvmStatic
    fun readString(tag: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, tag)

    @JvmStatic
    fun readByteArray(tag: Int, parcel: Parcel): ByteArray? = SafeParcelReader.createByteArray(parcel, tag)

    @JvmStatic
    fun readByteArrayField(tag: Int, parcel: Parcel): ByteArray? = SafeParcelReader.createByteArray(parcel, tag)

    @JvmStatic
    fun readIntArray(tag: Int, parcel: Parcel): IntArray? = SafeParcelReader.createIntArray(parcel, tag)

    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, tag, creator as Parcelable.Creator<Parcelable>) as T?

    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, tag, creator as Parcelable.Creator<Parcelable>) as T?

    @JvmStatic
    fun <T> readParcelableField(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, tag, creator as Parcelable.Creator<Parcelable>) as T?

    @JvmStatic
    fun <T> readParcelableArray(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, tag, creator)

    @JvmStatic
    fun <T> readTypedArrayField(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, tag, creator)

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, tag, creator)

    @JvmStatic
    fun <T> readTypedListField(parcel: Parcel, tag: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, tag, creator)

    @JvmStatic
    fun checkObjectEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipUnknownField(tag: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, tag)

    @JvmStatic
    fun readFieldSize(tag: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, tag)

    /** Throws when a field's declared size is not the size of the value it must hold. */
    @JvmStatic
    fun assertFieldSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            throw SafeParcelReader.ParseException(
                "Expected size $expected got $size (0x${Integer.toHexString(size)})",
                parcel,
            )
        }
    }

    @JvmStatic
    fun readFloatField(tag: Int, parcel: Parcel): Float = SafeParcelReader.readFloat(parcel, tag)

    @JvmStatic
    fun readBundleField(tag: Int, parcel: Parcel): android.os.Bundle? = SafeParcelReader.createBundle(parcel, tag)
}
