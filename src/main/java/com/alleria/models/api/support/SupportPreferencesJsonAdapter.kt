/*
 * Converts SupportPreferences to and from a JSON object with one boolean key. fromJson reads keys
 * through an options table and records in a bit mask which fields arrived. When every field
 * arrived it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached, which fills in the missing field. toJson always writes the key,
 * even when it holds the default.
 */
package com.alleria.models.api.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SupportPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<SupportPreferences>() {
  /**
   * selectName returns index 0 for this key and -1 for any name not in the table.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isUserZendeskAuthenticated")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isUserZendeskAuthenticated")

  @Volatile
  private var constructorRef: Constructor<SupportPreferences>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SupportPreferences)"

  public override fun fromJson(reader: JsonReader): SupportPreferences {
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // and reflection cannot pass null to a primitive parameter.
    var isUserZendeskAuthenticated: Boolean? = false
    // All bits start set, and a set bit tells the defaults constructor to use that field's
    // default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            // A JSON null throws instead of falling back to the default, and a repeated key
            // overwrites the earlier value.
            isUserZendeskAuthenticated = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isUserZendeskAuthenticated",
                "isUserZendeskAuthenticated", reader)
            mask0 = mask0 and 1.inv()
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // -2 is every bit set except bit 0, which means the one field was read.
    if (mask0 == -2) {
      // Every field was read, so the primary constructor can be used.
      return SupportPreferences(
          isUserZendeskAuthenticated = isUserZendeskAuthenticated as Boolean
      )
    }
    // Missing fields take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<SupportPreferences> = this.constructorRef
        ?: SupportPreferences::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // When the key was absent the mask is still -1, so the constructor uses the default false in
    // place of the value passed.
    return localConstructor.newInstance(isUserZendeskAuthenticated, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: SupportPreferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isUserZendeskAuthenticated")
    booleanAdapter.toJson(writer, value.isUserZendeskAuthenticated)
    writer.endObject()
  }
}
