/*
 * Converts UnauthenticatedSearchLocationRequest to and from JSON, sharing one String adapter
 * between name and near and using a boxed Long adapter for organization_id. Reading requires name
 * and near to be present and non-null, while organization_id may be absent or null. Writing emits
 * the three names in a fixed order.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

class UnauthenticatedSearchLocationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedSearchLocationRequest>() {
  
  val options: JsonReader.Options = JsonReader.Options.of("name", "near", "organization_id")
  
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "name")
  
  /**
   * javaObjectType requests the boxed Long adapter, so a JSON null can come back as a null id.
   */
  val organizationIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "organizationId")
  
  override fun fromJson(reader: JsonReader): UnauthenticatedSearchLocationRequest {
    var name: String? = null
    var near: String? = null
    var organizationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        1 -> {
          near = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("near",
              "near", reader)
        }
        2 -> {
          // There is no null check here: an explicit null leaves organizationId null, the same
          // result as when the key is absent.
          organizationId = organizationIdAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = name
    var result1 = near
    var result2 = organizationId
    // For {"name":"x","near":"y"}, organizationId stays null and the request is built; leaving out
    // near instead throws missingProperty naming near.
    return UnauthenticatedSearchLocationRequest(
          name =
              result0 ?: throw Util.missingProperty("name", "name", reader),
          near =
              result1 ?: throw Util.missingProperty("near", "near", reader),
          organizationId = result2
        )
  }
  
  override fun toJson(writer: JsonWriter, value: UnauthenticatedSearchLocationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("near")
    stringAdapter.toJson(writer, value.near)
    writer.name("organization_id")
    // Whether a null organizationId produces an organization_id entry depends on the writer's
    // serializeNulls setting.
    organizationIdAdapter.toJson(writer, value.organizationId)
    writer.endObject()
  }
  
  override fun toString(): String = GeneratedAdapterNamer.nameFor(58, "GeneratedJsonAdapter(UnauthenticatedSearchLocationRequest)")
}
