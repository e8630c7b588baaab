/*
 * Reads and writes ActiveEmployeeResponse as a JSON object whose single key is employee_id.
 * fromJson scans every name, keeps the last employee_id it sees, and skips unknown names along
 * with their values. It builds the response once the object ends. toJson writes the one key.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActiveEmployeeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveEmployeeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("employee_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "employeeId")

  public override fun fromJson(reader: JsonReader): ActiveEmployeeResponse {
    var employeeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws unexpectedNull here, which differs from the missingProperty error
        // raised after endObject when the key never appears. For example, {} fails below, while
        // {"employee_id": null} fails here.
        0 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId",
            "employee_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActiveEmployeeResponse(
        employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employee_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveEmployeeResponse?): Unit {
    // Null input is refused, so callers that need nulls must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employee_id")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActiveEmployeeResponse").append(')') }
}
