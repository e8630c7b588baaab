/*
 * Reads and writes DigitalWalletProvisionResponse as a JSON object with the one key
 * push_tokenize_request_data. The nested object is handed to the Moshi adapter for
 * PushTokenizeRequestData. Unknown keys are skipped, and a missing key leaves the field null, so
 * reading never fails for absence.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DigitalWalletProvisionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_tokenize_request_data")

  private val pushTokenizeRequestDataAdapter:
      JsonAdapter<DigitalWalletProvisionResponse.PushTokenizeRequestData?> =
      moshi.adapter(DigitalWalletProvisionResponse.PushTokenizeRequestData::class.java, emptySet(),
      "pushTokenizeRequestData")

  public override fun fromJson(reader: JsonReader): DigitalWalletProvisionResponse {
    var pushTokenizeRequestData: DigitalWalletProvisionResponse.PushTokenizeRequestData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Neither absence nor null is rejected here; whatever the nested adapter returns is stored
        // as is.
        0 -> pushTokenizeRequestData = pushTokenizeRequestDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DigitalWalletProvisionResponse(
        pushTokenizeRequestData = pushTokenizeRequestData,
    )
  }

  /**
   * The key is written even when the field is null; how that null appears is left to the nested
   * adapter and the writer.
   */
  public override fun toJson(writer: JsonWriter, `value`: DigitalWalletProvisionResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_tokenize_request_data")
    pushTokenizeRequestDataAdapter.toJson(writer, value.pushTokenizeRequestData)
    writer.endObject()
  }

  /**
   * 52 is the exact length: 21 for the prefix, 30 for the class name, 1 for the bracket.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DigitalWalletProvisionResponse").append(')')
    }
}
