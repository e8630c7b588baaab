/*
 * Holds a cache key made of a string plus string extras, written to and read back from an Android
 * Parcel. writeToParcel and CREATOR must use the same field order, or reading will shift and
 * mismatch fields.
 */
package app.cache2

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
  val key: String,
  val extras: Map<String, String>,
) : Parcelable {

  constructor(key: String) : this(key, emptyMap())

  /**
   * The layout is the key, then the extras count, then each key and value in turn, so the reader
   * knows how many pairs follow.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeInt(extras.size)
    for ((k, v) in extras.entries) {
      dest.writeString(k)
      dest.writeString(v)
    }
  }

  override fun describeContents(): Int = 0

  override fun toString(): String = "Key(key=$key, extras=$extras)"

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CacheKey> {
      override fun createFromParcel(source: Parcel): CacheKey {
        val key = source.readString()!!
        val size = source.readInt()
        // LinkedHashMap keeps the pairs in the order they were written, sized to the count read; a
        // null string trips the !! checks.
        val extras = LinkedHashMap<String, String>(size)
        repeat(size) {
          val k = source.readString()!!
          val v = source.readString()!!
          extras[k] = v
        }
        return CacheKey(key, extras)
      }

      override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
    }
  }
}
