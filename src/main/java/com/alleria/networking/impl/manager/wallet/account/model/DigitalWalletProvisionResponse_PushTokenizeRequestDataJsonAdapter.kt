/*
 * Reads and writes the nested PushTokenizeRequestData as a JSON object with the one key
 * opaque_payment_card. Any other key is skipped. Reading tolerates a missing key or a null value
 * and leaves the field null, so it never fails for absence. Writing always emits the key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DigitalWalletProvisionResponse_PushTokenizeRequestDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionResponse.PushTokenizeRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opaque_payment_card")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "opaquePaymentCard")

  public override fun fromJson(reader: JsonReader): DigitalWalletProvisionResponse.PushTokenizeRequestData {
    var opaquePaymentCard: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // No null check, unlike the required fields elsewhere, because the property is nullable.
        0 -> opaquePaymentCard = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DigitalWalletProvisionResponse.PushTokenizeRequestData(
        opaquePaymentCard = opaquePaymentCard,
    )
  }

  public override
      fun toJson(writer: JsonWriter, `value`: DigitalWalletProvisionResponse.PushTokenizeRequestData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opaque_payment_card")
    stringAdapter.toJson(writer, value.opaquePaymentCard)
    writer.endObject()
  }

  /**
   * 76 is the exact length: 21 for the prefix, 54 for the dotted nested class name, 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("DigitalWalletProvisionResponse.PushTokenizeRequestData").append(')')
    }
}
