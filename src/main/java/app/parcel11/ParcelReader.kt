/*
 * Decodes fields from an Android Parcel where each field is a header int followed by its bytes.
 * The companion readers take the field's size from the header, or from the int after it, and then
 * read the value. Variable-length readers then reset the read position to the field's start plus
 * that size, so the next header is read from the right place. A caller brackets an object with
 * readObjectEnd, which returns the end position, and checkNoOverread, which confirms the reads
 * stopped exactly there. Instances compute left- or right-anchored side-sheet geometry from side,
 * and the companion also holds date, serializer and key-event helpers.
 */
package app.parcel11

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetMetrics
import dates.DateFormats
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.input.key.Key
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

// app.parcel11.ParcelReader

// side 0 anchors the sheet to the left edge, any other value to the right edge.
class ParcelReader(
    @JvmField val behavior: SideSheetBehavior<*>,
    @JvmField val side: Int
) {

    /**
     * Writes the margin only on the side the sheet is anchored to; the opposite margin is left
     * untouched.
     */
    fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int) {
        when (side) {
            0 -> params.leftMargin = margin
            else -> params.rightMargin = margin
        }
    }

    /**
     * Left-anchored, the inset is the parent inner edge plus the inner margin. Right-anchored, it
     * is what remains of the parent width after the child width and inner margin, e.g. 1080 - 400
     * - 16 = 664. Both results are clamped at zero, so a child wider than its parent yields 0
     * rather than a negative inset.
     */
    fun getSheetInset(): Int {
        return when (side) {
            0 -> Math.max(0, SideSheetMetrics.parentInnerEdge(behavior) + SideSheetMetrics.innerMargin(behavior))
            else -> Math.max(0, SideSheetMetrics.parentWidth(behavior) - SideSheetMetrics.childWidth(behavior) - SideSheetMetrics.innerMargin(behavior))
        }
    }

    /**
     * Places the sheet wholly outside the parent. Left-anchored, it sits one child width plus the
     * margin left of zero, so width 400 and margin 16 give -416. Right-anchored, it starts at the
     * parent's right edge.
     */
    fun getHiddenOffset(): Int {
        return when (side) {
            0 -> -SideSheetMetrics.childWidth(behavior) - SideSheetMetrics.innerMargin(behavior)
            else -> SideSheetMetrics.parentWidth(behavior)
        }
    }

    /**
     * Measures from the sheet's edge that faces the parent's content, moved further inward by the
     * inner margin: right edge plus margin when left-anchored, left edge minus margin otherwise.
     */
    fun getEdgeOffset(sheet: View): Int {
        return when (side) {
            0 -> sheet.right + SideSheetMetrics.innerMargin(behavior)
            else -> sheet.left - SideSheetMetrics.innerMargin(behavior)
        }
    }

    /**
     * Returns 1 for a left-anchored sheet and 0 for every other side value.
     */
    fun getSlideDirection(): Int {
        return when (side) {
            0 -> 1
            else -> 0
        }
    }

    companion object {

        /**
         * A size of 0 means the field holds null; any other size must be exactly 4. The size goes
         * to checkHeaderSize rather than checkFieldSize because it has already been consumed and
         * must not be read from the parcel a second time.
         */
        @JvmStatic
        fun readNullableInt(header: Int, parcel: Parcel): Int? {
            val size = readFieldSize(header, parcel)
            return if (size == 0) {
                null
            } else {
                checkHeaderSize(parcel, size, 4)
                parcel.readInt()
            }
        }

        /**
         * Fixed-width reader: checkFieldSize throws unless the declared size is 8 before the long
         * is consumed.
         */
        @JvmStatic
        fun readLong(header: Int, parcel: Parcel): Long {
            checkFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * When the upper 16 bits of the header are not all set, they are the size, so header
         * 0x00080003 gives 8. When they equal 0xffff, the size is stored in the next int, which
         * this call consumes, moving the position forward by 4. Callers must therefore take the
         * data position only after this returns.
         */
        @JvmStatic
        fun readFieldSize(header: Int, parcel: Parcel): Int {
            return if (header and 0xffff0000.toInt() != 0xffff0000.toInt()) {
                header shr 16 and 0xffff
            } else {
                parcel.readInt()
            }
        }

        /**
         * Jumps past a field without decoding it. The position lands on the next header because
         * the size counts only the bytes that follow the header and any extended size int.
         */
        @JvmStatic
        fun skipField(header: Int, parcel: Parcel) {
            val size = readFieldSize(header, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Reads an object's header, requires its low 16 bits to equal 0x4f45, and returns the
         * absolute position where the object's fields end. The end is rejected when the addition
         * wraps below the start or lies past the parcel's data size, so a returned end always lies
         * within the parcel's data. Pair the result with checkNoOverread once all fields are read.
         */
        @JvmStatic
        fun readObjectEnd(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (header and 0x0000ffff != 0x4f45) {
                throw SafeParcelReader.ParseException(
                    "Expected object header. Got 0x${Integer.toHexString(header)}",
                    parcel,
                )
            }
            val endPosition = dataPosition + size
            if (endPosition < dataPosition || endPosition > parcel.dataSize()) {
                throw SafeParcelReader.ParseException(
                    "Size read is invalid start=$dataPosition end=$endPosition",
                    parcel,
                )
            }
            return endPosition
        }

        /**
         * Returns the serializer unchanged when its descriptor already accepts null, otherwise
         * wraps it with nullable, so an already nullable serializer is not wrapped twice.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> asNullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
            return if (serializer.descriptor.isNullable) {
                serializer as KSerializer<T?>
            } else {
                serializer.nullable
            }
        }

        /**
         * Omits the year for dates in the current calendar year. For example, with fullMonth in an
         * English locale, a March 5 date this year gives "March 05", while other years add ",
         * yyyy". Full month names are formatted directly by DateTimeFormatter, and abbreviated
         * ones pass through DateFormats.format with the same locale. The year check uses the
         * device clock at call time.
         */
        @JvmStatic
        fun formatDate(time: LocalDateTime, locale: Locale, fullMonth: Boolean): String {
            val now = LocalDateTime.now().year
            if (time.year == now) {
                if (fullMonth) {
                    return DateTimeFormatter.ofPattern("MMMM dd", locale).format(time)
                }
                return DateFormats.format(time, DateTimeFormatter.ofPattern("MMM dd", locale), locale)
            }
            if (fullMonth) {
                return DateTimeFormatter.ofPattern("MMMM dd, yyyy", locale).format(time)
            }
            return DateFormats.format(time, DateTimeFormatter.ofPattern("MMM dd, yyyy", locale), locale)
        }

        @JvmStatic
        fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
            return ListSerializer(elementSerializer)
        }

        @JvmStatic
        fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> {
            return MapSerializer(keySerializer, valueSerializer)
        }

        /**
         * Returns null when the size is 0. Otherwise the bundle is read and the position is then
         * set to the field's start plus its size, so the next header is read where the field ends
         * however much readBundle consumed. dataPosition is captured after readFieldSize, once any
         * extended size int is already consumed; every variable-length reader below follows this
         * pattern.
         */
        @JvmStatic
        fun readBundle(header: Int, parcel: Parcel): Bundle? {
            val start = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (start == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + start)
            return bundle
        }

        /**
         * Same null-on-zero and realign steps as readBundle, applied to a length-prefixed byte
         * array.
         */
        @JvmStatic
        fun readByteArray(header: Int, parcel: Parcel): ByteArray? {
            val it = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (it == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            parcel.setDataPosition(it + dataPosition)
            return createByteArray
        }

        @JvmStatic
        fun readIntArray(header: Int, parcel: Parcel): IntArray? {
            val it = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (it == 0) {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(it + dataPosition)
            return createIntArray
        }

        /**
         * The creator decides how many bytes it reads. The position is still reset to the field's
         * declared end afterward, so any bytes the creator leaves unread are skipped.
         */
        @JvmStatic
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val start = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (start == 0) {
                return null
            }
            val readValue = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(dataPosition + start)
            return readValue
        }

        @JvmStatic
        fun readString(header: Int, parcel: Parcel): String? {
            val start = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (start == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + start)
            return readString
        }

        @JvmStatic
        fun readStringArray(header: Int, parcel: Parcel): Array<String>? {
            val container = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (container == 0) {
                return null
            }
            val createStringArray = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + container)
            return createStringArray
        }

        /**
         * A zero size gives null, not an empty array; otherwise the creator builds each element.
         */
        @JvmStatic
        fun <T : Parcelable> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val start = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (start == 0) {
                return null
            }
            val parcelableValues = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + start)
            return parcelableValues
        }

        /**
         * Same as readTypedArray, but the elements are collected into an ArrayList.
         */
        @JvmStatic
        fun <T : Parcelable> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val start = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (start == 0) {
                return null
            }
            val parcelableArrayListValues = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + start)
            return parcelableArrayListValues
        }

        /**
         * Throws on any difference between the current position and end, so stopping short of the
         * object's end fails just as reading past it does.
         */
        @JvmStatic
        fun checkNoOverread(end: Int, parcel: Parcel) {
            if (parcel.dataPosition() != end) {
                throw SafeParcelReader.ParseException("Overread allowed size end=$end", parcel)
            }
        }

        /**
         * Unlike checkHeaderSize, this reads the size from the header itself and consumes the
         * extended size int when present. On mismatch the message reads like "Expected size 4 got
         * 8 (0x8)".
         */
        @JvmStatic
        fun checkFieldSize(parcel: Parcel, header: Int, expectedSize: Int) {
            val fieldSize = readFieldSize(header, parcel)
            if (fieldSize != expectedSize) {
                val hexVal = Integer.toHexString(fieldSize)
                val length = expectedSize.toString().length
                val length2 = fieldSize.toString().length
                val sb = StringBuilder(length2 + hexVal.length + length + 23)
                sb.append("Expected size ")
                sb.append(expectedSize)
                sb.append(" got ")
                sb.append(fieldSize)
                sb.append(" (0x")
                sb.append(hexVal)
                sb.append(")")
                throw SafeParcelReader.ParseException(sb.toString(), parcel)
            }
        }

        /**
         * The value is stored as a 4-byte int, and any nonzero value reads as true.
         */
        @JvmStatic
        fun readBoolean(header: Int, parcel: Parcel): Boolean {
            checkFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        /**
         * The value is stored as a full int, and toByte keeps only its low 8 bits, so 0x1FF
         * becomes -1.
         */
        @JvmStatic
        fun readByte(header: Int, parcel: Parcel): Byte {
            checkFieldSize(parcel, header, 4)
            return parcel.readInt().toByte()
        }

        @JvmStatic
        fun readDouble(header: Int, parcel: Parcel): Double {
            checkFieldSize(parcel, header, 8)
            return parcel.readDouble()
        }

        @JvmStatic
        fun readFloat(header: Int, parcel: Parcel): Float {
            checkFieldSize(parcel, header, 4)
            return parcel.readFloat()
        }

        /**
         * Same null-on-zero and exact-size-4 rule as readNullableInt, but the value is read as a
         * float.
         */
        @JvmStatic
        fun readNullableFloat(header: Int, parcel: Parcel): Float? {
            val size = readFieldSize(header, parcel)
            if (size == 0) {
                return null
            }
            checkHeaderSize(parcel, size, 4)
            return parcel.readFloat()
        }

        /**
         * Reads a strong binder, then realigns to the field's end like the other variable-length
         * readers.
         */
        @JvmStatic
        fun readBinder(header: Int, parcel: Parcel): IBinder? {
            val it = readFieldSize(header, parcel)
            val dataPosition = parcel.dataPosition()
            if (it == 0) {
                return null
            }
            val readStrongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(it + dataPosition)
            return readStrongBinder
        }

        @JvmStatic
        fun readInt(header: Int, parcel: Parcel): Int {
            checkFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        /**
         * Converts the platform key code into a Compose Key and returns that key's Long code.
         */
        @JvmStatic
        fun getKeyId(keyEvent: KeyEvent): Long {
            return Key(keyEvent.keyCode).keyCode
        }

        /**
         * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1. Every other action, such as
         * ACTION_MULTIPLE, maps to 0.
         */
        @JvmStatic
        fun getKeyActionType(keyEvent: KeyEvent): Int {
            val action = keyEvent.action
            if (action == 0) {
                return 2
            }
            if (action != 1) {
                return 0
            }
            return 1
        }

        /**
         * Compares a size the caller has already read; the parcel is used only to attach it to the
         * exception.
         */
        @JvmStatic
        fun checkHeaderSize(parcel: Parcel, header: Int, expectedSize: Int) {
            if (header != expectedSize) {
                val sb = StringBuilder(50)
                sb.append("Expected size ")
                sb.append(expectedSize)
                sb.append(" got ")
                sb.append(header)
                sb.append(" (0x")
                sb.append(Integer.toHexString(header))
                sb.append(")")
                throw SafeParcelReader.ParseException(sb.toString(), parcel)
            }
        }
    }
}
