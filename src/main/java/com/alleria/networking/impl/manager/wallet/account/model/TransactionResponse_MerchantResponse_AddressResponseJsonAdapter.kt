/*
 * Converts a merchant address JSON object with five optional string keys to AddressResponse and
 * back. fromJson reads each known key into a nullable local, skips unknown keys, and then calls
 * the constructor directly, since there are no required properties and no defaults mask.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TransactionResponse_MerchantResponse_AddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse.MerchantResponse.AddressResponse>() {
  /**
   * The indices 0 to 4 of these names are the branch numbers in fromJson. The JSON key "address_1"
   * maps to the Kotlin property address1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_1", "city", "state",
      "zip", "country")

  /**
   * One nullable String adapter reads and writes all five fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("TransactionResponse.MerchantResponse.AddressResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): TransactionResponse.MerchantResponse.AddressResponse {
    var address1: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address1 = stringAdapter.fromJson(reader)
        }
        1 -> {
          city = stringAdapter.fromJson(reader)
        }
        2 -> {
          state = stringAdapter.fromJson(reader)
        }
        3 -> {
          zip = stringAdapter.fromJson(reader)
        }
        4 -> {
          country = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested ones included, are discarded, so they never
          // reach the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that is absent or JSON null leaves its field null. For example, {"city":"X"} yields
    // only city set and the other four fields null.
    return TransactionResponse.MerchantResponse.AddressResponse(
      address1 = address1,
      city = city,
      state = state,
      zip = zip,
      country = country
    )
  }

  /**
   * Writes the five keys in the same order as options, using the JSON names, so "address_1" goes
   * out for address1.
   */
  override fun toJson(writer: JsonWriter, value: TransactionResponse.MerchantResponse.AddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
