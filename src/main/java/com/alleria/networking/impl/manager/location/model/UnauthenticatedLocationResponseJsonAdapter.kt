/*
 * Reads and writes UnauthenticatedLocationResponse, whose only JSON key is settings. The settings
 * value is not parsed here but handed to the Moshi adapter for PasscodeWrapper, so the nested
 * object's own rules apply inside it. Other top-level keys are skipped, and settings must be
 * present and non-null when reading.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthenticatedLocationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedLocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  /**
   * Resolved once when this adapter is built; fromJson and toJson both pass the nested settings
   * object to it.
   */
  private val passcodeWrapperAdapter: JsonAdapter<UnauthenticatedLocationResponse.PasscodeWrapper>
      = moshi.adapter(UnauthenticatedLocationResponse.PasscodeWrapper::class.java, emptySet(),
      "passcodeWrapper")

  public override fun fromJson(reader: JsonReader): UnauthenticatedLocationResponse {
    var passcodeWrapper: UnauthenticatedLocationResponse.PasscodeWrapper? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passcodeWrapper =
            passcodeWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcodeWrapper",
            "settings", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a settings key anywhere in the object counts; if none was
    // seen, missingProperty names both passcodeWrapper and settings.
    return UnauthenticatedLocationResponse(
        passcodeWrapper = passcodeWrapper ?: throw Util.missingProperty("passcodeWrapper",
            "settings", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnauthenticatedLocationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("settings")
    passcodeWrapperAdapter.toJson(writer, value.passcodeWrapper)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedLocationResponse").append(')')
    }
}
