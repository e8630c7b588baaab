/*
 * Converts merchant JSON objects with a "name" string and an "address" object to MerchantResponse
 * and back. The address object goes to the adapter for AddressResponse that Moshi supplies. Both
 * properties are nullable and have no mask, so the constructor is called directly.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TransactionResponse_MerchantResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse.MerchantResponse>() {
  /**
   * Index 0 is "name" and index 1 is "address", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The JSON key "address" fills the Kotlin property addressResponse, so the key name and the
   * property name differ.
   */
  private val addressResponseAdapter: JsonAdapter<TransactionResponse.MerchantResponse.AddressResponse?> =
      moshi.adapter(TransactionResponse.MerchantResponse.AddressResponse::class.java, emptySet(),
      "addressResponse")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TransactionResponse.MerchantResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): TransactionResponse.MerchantResponse {
    var name: String? = null
    var addressResponse: TransactionResponse.MerchantResponse.AddressResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null here leaves addressResponse null, just as an absent key does.
          addressResponse = addressResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so an empty object {} gives a MerchantResponse with a null name and a
    // null addressResponse.
    return TransactionResponse.MerchantResponse(
      name = name,
      addressResponse = addressResponse
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionResponse.MerchantResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("address")
    // The value is written under "address", not "addressResponse", so it matches what fromJson
    // reads.
    addressResponseAdapter.toJson(writer, value.addressResponse)
    writer.endObject()
  }
}
