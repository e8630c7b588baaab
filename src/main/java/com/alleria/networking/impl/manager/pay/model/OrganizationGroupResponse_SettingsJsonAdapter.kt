/*
 * Converts OrganizationGroupResponse.Settings to and from a JSON object with a single optional
 * icon_url key. Every other key is skipped. Because the field is nullable, fromJson never fails
 * for a missing key or a null value.
 */
package com.alleria.networking.impl.manager.pay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrganizationGroupResponse_SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrganizationGroupResponse.Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon_url")

  /**
   * The type is nullable, so a JSON null is accepted as null.
   */
  private val iconUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  override fun fromJson(reader: JsonReader): OrganizationGroupResponse.Settings {
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated icon_url key keeps the last value.
        0 -> iconUrl = iconUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields Settings with iconUrl null.
    return OrganizationGroupResponse.Settings(
        iconUrl = iconUrl,
    )
  }

  /**
   * icon_url is always written as a name, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: OrganizationGroupResponse.Settings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_url")
    iconUrlAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }

  public override fun toString(): String =
      GeneratedAdapterNamer.build(56, "GeneratedJsonAdapter(OrganizationGroupResponse.Settings)")
}
