/*
 * Reads and writes OrganizationRosterMatchResponse as a JSON object with the single key
 * roster_match. fromJson loops over all names and skips unknown ones together with their values.
 * It builds the response only after endObject, so the object must contain roster_match at least
 * once with a non-null value. toJson writes that one key.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrganizationRosterMatchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationRosterMatchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roster_match")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rosterMatch")

  public override fun fromJson(reader: JsonReader): OrganizationRosterMatchResponse {
    var rosterMatch: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated roster_match keeps the last value. A null value throws here, whereas a
        // missing key throws missingProperty once the object closes.
        0 -> rosterMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rosterMatch",
            "roster_match", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrganizationRosterMatchResponse(
        rosterMatch = rosterMatch ?: throw Util.missingProperty("rosterMatch", "roster_match",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrganizationRosterMatchResponse?): Unit {
    // Refuses null input; wrap the adapter with nullSafe to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roster_match")
    booleanAdapter.toJson(writer, value_.rosterMatch)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("OrganizationRosterMatchResponse").append(')') }
}
