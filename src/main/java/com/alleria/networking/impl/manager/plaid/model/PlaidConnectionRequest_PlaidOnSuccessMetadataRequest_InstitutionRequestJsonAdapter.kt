/*
 * Reads and writes InstitutionRequest with Moshi, using one nullable String adapter for both
 * "name" and "institution_id". Neither key is required, so an empty object yields both fields null
 * and no missing-property or null checks occur. Unknown keys are skipped, and toJson writes both
 * keys in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequest_InstitutionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstitutionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "institution_id")

  /**
   * Typed String? so a JSON null is stored as is rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): InstitutionRequest {
    var name: String? = null
    var institutionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> institutionId = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any field whose key never appeared stays null, so this constructor call cannot fail.
    return InstitutionRequest(
        name = name,
        institutionId = institutionId
    )
  }

  override fun toJson(writer: JsonWriter, value: InstitutionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("institution_id")
    stringAdapter.toJson(writer, value.institutionId)
    writer.endObject()
  }

  /**
   * 93 is 21 characters of prefix, 71 of the dotted type name and one for ')'.
   */
  override fun toString(): String = buildString(93) {
      append("GeneratedJsonAdapter(").append("PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest")
      append(')') }
}
