package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.drawing.ParcelListReader
import app.parcel2.LabelProvider

/**
 * The Parcel creators of [StringOrResValue] (kind 0: ResValue, 1: StringValue) and of
 * [DialogContent] (kind 26: Custom, 27: Error, 28: GenericError, 29: NoInternet), under the kinds
 * the app's merged creators (app.parcel2.ParcelCreator, app.parcel.ParcelCreator) give them; those
 * hand these kinds on here.
 */
class StringOrResValueCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch must read values in exactly the order the matching writer wrote them; a Parcel
     * has no field names, so reordering any read shifts every later value.
     */
    override fun createFromParcel(source: Parcel): Any? = when (kind) {
        // The nullable plural id is written as a presence int followed by the value only when that
        // int is non-zero; a 0 means null, and no further int is consumed.
        0 -> StringOrResValue.ResValue(
            value = source.readInt(),
            formatArgsList = run {
                // The list size prefix also serves as the loop bound; a size of 0 yields an empty
                // list without any element reads.
                val size = source.readInt()
                val list = ArrayList<LabelProvider>(size)
                var index = 0
                while (index != size) {
                    // ParcelListReader.read returns the next index; the loop exits only when that
                    // index equals size exactly, so it must advance by at most what remains, or
                    // the loop would never end.
                    index = ParcelListReader.read(StringOrResValue.ResValue::class.java, source, list, index, 1)
                }
                list
            },
            pluralsQuantity = if (source.readInt() == 0) null else source.readInt()
        )
        // The cast to String fails if the writer stored null, so the writer must never write a
        // null value here.
        else -> StringOrResValue.StringValue(
            value = source.readString() as String
        )
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<StringOrResValue.ResValue>(size)
        else -> arrayOfNulls<StringOrResValue.StringValue>(size)
    }
}

class DialogContentCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        26 -> {
            val title = parcel.readParcelable<Parcelable>(DialogContent.Custom::class.java.classLoader) as LabelProvider
            val message = parcel.readParcelable<Parcelable>(DialogContent.Custom::class.java.classLoader) as LabelProvider
            val message2 = parcel.readParcelable<Parcelable>(DialogContent.Custom::class.java.classLoader) as LabelProvider
            val isMessage2Bold = parcel.readInt() != 0
            val buttonText = parcel.readParcelable<Parcelable>(DialogContent.Custom::class.java.classLoader) as LabelProvider
            DialogContent.Custom(title, message, message2, isMessage2Bold, buttonText)
        }
        27 -> {
            val title = parcel.readParcelable<Parcelable>(DialogContent.Error::class.java.classLoader) as LabelProvider
            val message = parcel.readParcelable<Parcelable>(DialogContent.Error::class.java.classLoader) as LabelProvider
            val responseCode = if (parcel.readInt() == 0) null else parcel.readInt()
            DialogContent.Error(title, message, responseCode)
        }
        28 -> {
            // Both titles are read as ResValue with no type marker, so the writer must have
            // written exactly that subtype.
            val title = StringOrResValue.ResValue.CREATOR.createFromParcel(parcel)
            val message = StringOrResValue.ResValue.CREATOR.createFromParcel(parcel)
            DialogContent.GenericError(title, message)
        }
        else -> {
            val title = StringOrResValue.ResValue.CREATOR.createFromParcel(parcel)
            val message = StringOrResValue.ResValue.CREATOR.createFromParcel(parcel)
            DialogContent.NoInternet(title, message)
        }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        26 -> arrayOfNulls<DialogContent.Custom?>(size)
        27 -> arrayOfNulls<DialogContent.Error?>(size)
        28 -> arrayOfNulls<DialogContent.GenericError?>(size)
        else -> arrayOfNulls<DialogContent.NoInternet?>(size)
    }
}
