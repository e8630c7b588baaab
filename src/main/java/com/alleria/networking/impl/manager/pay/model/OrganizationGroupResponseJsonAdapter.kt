/*
 * Converts OrganizationGroupResponse to and from JSON. It hands the nested settings object to a
 * separate adapter obtained from Moshi. fromJson scans the keys, buffers the values in nullable
 * locals, and checks at the end that both name and settings were present. toJson writes name and
 * then settings.
 */
package com.alleria.networking.impl.manager.pay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class OrganizationGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrganizationGroupResponse>() {
  /**
   * selectName returns 0 for name and 1 for settings, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "settings")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Resolved once at construction. The settings object is then parsed entirely by this adapter,
   * not inline.
   */
  private val settingsAdapter: JsonAdapter<OrganizationGroupResponse.Settings> =
      moshi.adapter(OrganizationGroupResponse.Settings::class.java, emptySet(), "settings")

  override fun fromJson(reader: JsonReader): OrganizationGroupResponse {
    var name: String? = null
    var settings: OrganizationGroupResponse.Settings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null name throws at once.
        0 -> name = nameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        // settings may be an object with no usable keys, but it must not be JSON null.
        1 -> settings = settingsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settings", "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response lacking either key throws here. Unknown keys alone do not cause an error.
    return OrganizationGroupResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings",
            reader),
    )
  }

  /**
   * Writing the nested settings value is delegated in the same way as reading it.
   */
  override fun toJson(writer: JsonWriter, value_: OrganizationGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  public override fun toString(): String =
      GeneratedAdapterNamer.build(47, "GeneratedJsonAdapter(OrganizationGroupResponse)")
}
