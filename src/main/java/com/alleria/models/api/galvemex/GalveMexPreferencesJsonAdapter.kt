/*
 * Converts GalveMexPreferences to and from a JSON object with one boolean key. Unknown keys are
 * skipped and a missing key leaves the flag false. toJson always writes the key, and it throws
 * NullPointerException when given a null object.
 */
package com.alleria.models.api.galvemex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalveMexPreferencesJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalveMexPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasSeenGalveMexIntro")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSeenGalveMexIntro")

  override fun fromJson(reader: JsonReader): GalveMexPreferences? {
    // This default is used when the key never appears, and it matches the constructor default.
    var _hasSeenGalveMexIntro: Boolean = false

    reader.beginObject()
    // When a key is repeated, the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // hasSeenGalveMexIntro
            _hasSeenGalveMexIntro = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("hasSeenGalveMexIntro",
                "hasSeenGalveMexIntro", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return GalveMexPreferences(
        hasSeenGalveMexIntro = _hasSeenGalveMexIntro
    )
  }

  override fun toJson(writer: JsonWriter, value_: GalveMexPreferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The flag is written even when it is false, so the output always has the key.
    writer.name("hasSeenGalveMexIntro")
    booleanAdapter.toJson(writer, value_.hasSeenGalveMexIntro)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GalveMexPreferences").append(')')
    }
}
