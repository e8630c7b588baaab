/*
 * Converts Location to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each name against options by index, keeps values in nullable locals, and uses mask0 to track
 * whether orgId, the only property with a default, was seen. When it was, the plain constructor is
 * called; otherwise a Location constructor taking an extra int mask and marker argument, looked up
 * by reflection once and cached in constructorRef, supplies the default. toJson writes all seven
 * properties in a fixed order.
 */
package com.alleria.models.api.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches below rely
   * on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "alternateName",
      "address",
      "ewaType",
      "useTimeAndAttendanceForPay",
      "orgId"
  )

  /**
   * One adapter serves all five required string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "useTimeAndAttendanceForPay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orgId")

  /**
   * Filled lazily on the first fromJson call without orgId; volatile so other threads see the
   * cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Location>? = null

  override fun fromJson(reader: JsonReader): Location {
    var id: String? = null
    var name: String? = null
    var alternateName: String? = null
    var address: String? = null
    var ewaType: String? = null
    var useTimeAndAttendanceForPay: Boolean? = null
    var orgId: String? = null
    // All bits start set; only bit 0x40, for orgId, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matched index, or -1 for a name not in options.
      when (reader.selectName(options)) {
        // A JSON null for a required property throws at once; a repeated name overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)

        2 -> alternateName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("alternateName",
            "alternateName", reader)

        3 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address",
            "address", reader)

        4 -> ewaType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ewaType",
            "ewaType", reader)

        5 -> useTimeAndAttendanceForPay = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader)

        6 -> {
          // An explicit JSON null is accepted here and still counts as present.
          orgId = nullableStringAdapter.fromJson(reader)
          // orgId was present, so its default is not needed
          mask0 = mask0 and 0x40.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next pass would read the value as
          // a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With orgId read, mask0 is -1 with 0x40 cleared, which equals 0x40.inv(); without it, mask0
    // stays -1 and the else path runs.
    if (mask0 == 0x40.inv()) {
      // Any required property absent from the JSON throws missingProperty here.
      return Location(
          id = id ?: throw missingProperty("id", "id", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          alternateName = alternateName ?: throw missingProperty("alternateName", "alternateName",
              reader),
          address = address ?: throw missingProperty("address", "address", reader),
          ewaType = ewaType ?: throw missingProperty("ewaType", "ewaType", reader),
          useTimeAndAttendanceForPay = useTimeAndAttendanceForPay ?:
              throw missingProperty("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader),
          orgId = orgId)
    } else {
      // The synthetic constructor fills in the defaults for the bits still set in mask0
      val localConstructor: Constructor<Location> = this.constructorRef ?:
          Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Passes null for orgId with bit 0x40 still set, so the constructor substitutes its default;
      // the trailing null fills the marker argument.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          name ?: throw missingProperty("name", "name", reader),
          alternateName ?: throw missingProperty("alternateName", "alternateName", reader),
          address ?: throw missingProperty("address", "address", reader),
          ewaType ?: throw missingProperty("ewaType", "ewaType", reader),
          useTimeAndAttendanceForPay ?:
              throw missingProperty("useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader),
          orgId,
          mask0,
          null)
    }
  }

  /**
   * Throws on null input rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("alternateName")
    stringAdapter.toJson(writer, value_.alternateName)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("ewaType")
    stringAdapter.toJson(writer, value_.ewaType)
    writer.name("useTimeAndAttendanceForPay")
    booleanAdapter.toJson(writer, value_.useTimeAndAttendanceForPay)
    writer.name("orgId")
    // A null orgId is written as JSON null or dropped, depending on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.orgId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
