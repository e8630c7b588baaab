/*
 * Holds one location, converted to and from JSON by Moshi and passable between Android components
 * as a Parcelable.
 */
package com.alleria.models.api.location

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Location(
  val id: String,
  val name: String,
  val alternateName: String,
  val address: String,
  val ewaType: String,
  val useTimeAndAttendanceForPay: Boolean,
  val orgId: String? = null
) : Parcelable {

  /**
   * Trims the ends, so an empty alternateName gives just the name: "Main" and "" yield "Main".
   */
  val displayName: String
    get() =  (name + " " + alternateName).trim()

}
