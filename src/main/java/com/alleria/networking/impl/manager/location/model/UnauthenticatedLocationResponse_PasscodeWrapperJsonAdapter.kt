/*
 * Reads and writes the PasscodeWrapper nested under settings, mapping its one key PASSCODE_REQD to
 * passcodeRequirement. Unlike the other adapters here, it never throws for absence or null: a JSON
 * null and a missing key both leave passcodeRequirement null. Other keys are skipped. toJson
 * always calls name for PASSCODE_REQD before passing the possibly null value to the string
 * adapter.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnauthenticatedLocationResponse_PasscodeWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedLocationResponse.PasscodeWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PASSCODE_REQD")

  private val passcodeRequirementAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "passcodeRequirement")

  public override fun fromJson(reader: JsonReader): UnauthenticatedLocationResponse.PasscodeWrapper {
    var passcodeRequirement: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here because the field type is String?, so a null from the
        // adapter is kept as is.
        0 -> passcodeRequirement = passcodeRequirementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnauthenticatedLocationResponse.PasscodeWrapper(
        passcodeRequirement = passcodeRequirement
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: UnauthenticatedLocationResponse.PasscodeWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PASSCODE_REQD")
    passcodeRequirementAdapter.toJson(writer, value.passcodeRequirement)
    writer.endObject()
  }

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedLocationResponse.PasscodeWrapper").append(')')
    }
}
