/*
 * Reads and writes PlaidConnectionRequest as a JSON object with Moshi. fromJson makes one pass
 * over the keys and hands each known value to a per-field adapter taken from the Moshi instance at
 * construction. It records in a bit mask whether the defaulted "mfa_token" key appeared, then
 * builds the result through the plain constructor or, if the key was absent, through Kotlin's
 * synthetic defaults constructor, found by reflection and cached. toJson writes the four keys in a
 * fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import contact.ContactChannel
import java.lang.reflect.Constructor

class PlaidConnectionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaidConnectionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaid_public_token",
      "plaid_on_success_metadata", "mfa_token", "notification_type")

  private val plaidPublicTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "plaidPublicToken")

  private val plaidOnSuccessMetadataAdapter: JsonAdapter<PlaidOnSuccessMetadataRequest> =
      moshi.adapter(PlaidOnSuccessMetadataRequest::class.java, emptySet(), "plaidOnSuccessMetadata")

  private val mfaTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mfaToken")

  private val notificationTypeAdapter: JsonAdapter<ContactChannel> =
      moshi.adapter(ContactChannel::class.java, emptySet(), "notificationType")

  @Volatile
  private var constructorRef: Constructor<PlaidConnectionRequest>? = null

  override fun fromJson(reader: JsonReader): PlaidConnectionRequest {
    // A set bit tells the synthetic constructor to use that parameter's default; bit 2 (value 4)
    // is mfaToken, the third parameter, and starting at -1 marks it defaulted until its key is
    // read.
    var mask0 = -1
    var plaidPublicToken: String? = null
    var plaidOnSuccessMetadata: PlaidOnSuccessMetadataRequest? = null
    var mfaToken: String? = null
    var notificationType: ContactChannel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key, whose name and
      // value are skipped; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a non-null property fails here with unexpectedNull, while an absent key
        // fails only after the loop with missingProperty.
        0 -> plaidPublicToken = plaidPublicTokenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("plaidPublicToken", "plaid_public_token", reader)
        1 -> plaidOnSuccessMetadata = plaidOnSuccessMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("plaidOnSuccessMetadata", "plaid_on_success_metadata", reader)
        2 -> {
          mfaToken = mfaTokenAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so "mfa_token": null counts as supplied:
          // -1 and 0xfffffffb gives 0xfffffffb (-5).
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> notificationType = notificationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationType", "notification_type", reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only after "mfa_token" was read, so every parameter has a value
    // and the plain constructor is enough; otherwise mask0 is still -1 and Kotlin fills in the
    // default null.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PlaidConnectionRequest(
          plaidPublicToken = plaidPublicToken ?:
              throw Util.missingProperty("plaidPublicToken", "plaid_public_token", reader),
          plaidOnSuccessMetadata = plaidOnSuccessMetadata ?:
              throw Util.missingProperty("plaidOnSuccessMetadata", "plaid_on_success_metadata", reader),
          mfaToken = mfaToken,
          notificationType = notificationType ?:
              throw Util.missingProperty("notificationType", "notification_type", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PlaidConnectionRequest::class.java.getDeclaredConstructor(String::class.java,
          PlaidOnSuccessMetadataRequest::class.java, String::class.java, ContactChannel::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's order: the four properties, the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          plaidPublicToken ?: throw Util.missingProperty("plaidPublicToken", "plaid_public_token", reader),
          plaidOnSuccessMetadata ?: throw Util.missingProperty("plaidOnSuccessMetadata", "plaid_on_success_metadata", reader),
          mfaToken,
          notificationType ?: throw Util.missingProperty("notificationType", "notification_type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PlaidConnectionRequest?) {
    // All four keys are written every time; whether a null mfaToken shows up in the output depends
    // on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaid_public_token")
    plaidPublicTokenAdapter.toJson(writer, value.plaidPublicToken)
    writer.name("plaid_on_success_metadata")
    plaidOnSuccessMetadataAdapter.toJson(writer, value.plaidOnSuccessMetadata)
    writer.name("mfa_token")
    mfaTokenAdapter.toJson(writer, value.mfaToken)
    writer.name("notification_type")
    notificationTypeAdapter.toJson(writer, value.notificationType)
    writer.endObject()
  }

  /**
   * The capacity 44 is exactly 21 characters of "GeneratedJsonAdapter(", 22 of the class name and
   * one for ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaidConnectionRequest").append(')') }
}
