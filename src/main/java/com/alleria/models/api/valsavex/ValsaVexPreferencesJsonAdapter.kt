/*
 * Converts ValsaVexPreferences to and from a JSON object with Moshi. fromJson marks each field it
 * reads in a bitmask. If every field was read, it calls the plain constructor. Otherwise it calls
 * the reflective defaults constructor, which it caches, so that Kotlin fills in the default
 * values.
 */
package com.alleria.models.api.valsavex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValsaVexPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<ValsaVexPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasSeenIntroTour")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSeenIntroTour")

  @Volatile
  private var constructorRef: Constructor<ValsaVexPreferences>? = null

  override fun fromJson(reader: JsonReader): ValsaVexPreferences {
    var hasSeenIntroTour: Boolean = false
    // Every set bit marks a field that still needs its default, and reading a field clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          hasSeenIntroTour = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasSeenIntroTour", "hasSeenIntroTour", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only bit 0 cleared, the field was read. For input {} the mask stays -1, so the branch
    // below passes it on and the default false applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      ValsaVexPreferences(
          hasSeenIntroTour = hasSeenIntroTour
      )
    } else {
      // The cache is a volatile field, so two threads that race here only repeat the lookup.
      val localConstructor = this.constructorRef ?:
          ValsaVexPreferences::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          hasSeenIntroTour,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValsaVexPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasSeenIntroTour")
    booleanAdapter.toJson(writer, value_.hasSeenIntroTour)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValsaVexPreferences").append(')') 
      } 
}
