/*
 * Country entry for phone numbers, written to a Parcel by hand as three strings, with a United
 * States default.
 */
package com.alleria.models.api.phonenumber

import android.os.Parcel
import android.os.Parcelable

data class CountryCode(
  val name: String,
  val dialCode: String,
  val code: String,
) : Parcelable {

  companion object {
    /**
     * The default country code instance.
     */
    val defaultCountry = CountryCode("United States", "+1", "US")

    @Suppress("unused")
    @JvmField val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
      // Reads name, dialCode and code in the same order writeToParcel writes them; the !! throws
      // if a null string comes back, and changing either order would swap fields.
      override fun createFromParcel(source: Parcel): CountryCode =
        CountryCode(source.readString()!!, source.readString()!!, source.readString()!!)

      override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(name)
      writeString(dialCode)
      writeString(code)
    }
  }
}
