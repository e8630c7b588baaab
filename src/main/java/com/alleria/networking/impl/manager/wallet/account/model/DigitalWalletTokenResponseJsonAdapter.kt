/*
 * Converts DigitalWalletTokenResponse to and from a JSON object with six keys. fromJson matches
 * each key to an index in options and stores the value in a local. The three non-null string
 * fields throw on an explicit null during the loop, and throw after the loop if they never
 * appeared. The three nullable fields keep whatever was read, or null. No parameter has a default,
 * so the constructor is always called directly.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.wallet4.AccountStatus

public class DigitalWalletTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletTokenResponse>() {
  /**
   * The order fixes the indices 0 to 5 used by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "card_token", "state",
      "fulfillment_status", "device_id", "token_reference_id")

  /**
   * Shared by the three required string fields: token, cardToken and fulfillmentStatus.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Maps the JSON key state to cardState; a null result is stored without complaint.
   */
  private val cardStateAdapter: JsonAdapter<AccountStatus?> = moshi.adapter(AccountStatus::class.java,
      emptySet(), "cardState")

  /**
   * Despite its name, this nullable String adapter also reads and writes tokenReferenceId.
   */
  private val deviceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  public override fun fromJson(reader: JsonReader): DigitalWalletTokenResponse {
    var token: String? = null
    var cardToken: String? = null
    var cardState: AccountStatus? = null
    var fulfillmentStatus: String? = null
    var deviceId: String? = null
    var tokenReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // For the required fields, an explicit null throws unexpectedNull here, while a missing
        // key throws missingProperty after the loop.
        0 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        1 -> {
          cardToken = stringAdapter.fromJson(reader)
          if (cardToken == null) {
            throw Util.unexpectedNull("cardToken", "card_token", reader)
          }
        }
        2 -> cardState = cardStateAdapter.fromJson(reader)
        3 -> {
          fulfillmentStatus = stringAdapter.fromJson(reader)
          if (fulfillmentStatus == null) {
            throw Util.unexpectedNull("fulfillmentStatus", "fulfillment_status", reader)
          }
        }
        4 -> deviceId = deviceIdAdapter.fromJson(reader)
        // The same adapter as deviceId; a null or absent token_reference_id leaves the field null.
        5 -> tokenReferenceId = deviceIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // With no defaulted parameters there is no bitmask or reflective path. For example, a body
    // without fulfillment_status reaches this call with that local still null and throws
    // missingProperty.
    return DigitalWalletTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        cardToken = cardToken ?: throw Util.missingProperty("cardToken", "card_token", reader),
        cardState = cardState,
        fulfillmentStatus = fulfillmentStatus ?: throw Util.missingProperty("fulfillmentStatus",
            "fulfillment_status", reader),
        deviceId = deviceId,
        tokenReferenceId = tokenReferenceId,
    )
  }

  /**
   * All six keys are written in options order, including the nullable ones when their values are
   * null.
   */
  public override fun toJson(writer: JsonWriter, `value`: DigitalWalletTokenResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("card_token")
    stringAdapter.toJson(writer, value.cardToken)
    writer.name("state")
    cardStateAdapter.toJson(writer, value.cardState)
    writer.name("fulfillment_status")
    stringAdapter.toJson(writer, value.fulfillmentStatus)
    writer.name("device_id")
    deviceIdAdapter.toJson(writer, value.deviceId)
    writer.name("token_reference_id")
    deviceIdAdapter.toJson(writer, value.tokenReferenceId)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name, 1 for the bracket.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DigitalWalletTokenResponse").append(')')
    }
}
