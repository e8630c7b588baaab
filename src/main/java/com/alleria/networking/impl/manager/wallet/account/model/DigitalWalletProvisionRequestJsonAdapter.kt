/*
 * Converts DigitalWalletProvisionRequest to and from a JSON object with five string keys, using
 * Moshi. fromJson collects the fields by their index in options and rejects an explicit null for
 * any of them. It also tracks in a bitmask whether device_type was present. That bitmask decides
 * between the ordinary constructor and a reflective call to the defaults constructor, which is
 * looked up once and cached. toJson writes all five keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DigitalWalletProvisionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionRequest>() {
  /**
   * Indices 0 to 4 here must match the branches of the when in fromJson, so reordering or adding a
   * name means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_token", "device_id",
      "provisioning_app_version", "wallet_account_id", "device_type")

  /**
   * A single String adapter serves all five fields; the name passed is only the first field's.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardToken")

  /**
   * Filled in lazily on the first read that lacks device_type. Volatile makes the write visible to
   * other threads; two threads racing only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<DigitalWalletProvisionRequest>? = null

  override fun fromJson(reader: JsonReader): DigitalWalletProvisionRequest {
    var cardToken: String? = null
    var deviceId: String? = null
    var provisioningAppVersion: String? = null
    var walletAccountId: String? = null
    var deviceType: String? = null
    // All bits set means every defaulted parameter is still missing; bit 4 (0x10) stands for
    // deviceType, the fifth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed so the reader ends up on the next name.
          reader.skipValue()
        }
        0 -> {
          cardToken = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once; a key that never appears is only caught after the
          // loop, via missingProperty.
          if (cardToken == null) {
            throw Util.unexpectedNull("cardToken", "card_token", reader)
          }
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "device_id", reader)
          }
        }
        2 -> {
          provisioningAppVersion = stringAdapter.fromJson(reader)
          if (provisioningAppVersion == null) {
            throw Util.unexpectedNull("provisioningAppVersion", "provisioning_app_version", reader)
          }
        }
        3 -> {
          walletAccountId = stringAdapter.fromJson(reader)
          if (walletAccountId == null) {
            throw Util.unexpectedNull("walletAccountId", "wallet_account_id", reader)
          }
        }
        4 -> {
          deviceType = stringAdapter.fromJson(reader)
          if (deviceType == null) {
            throw Util.unexpectedNull("deviceType", "device_type", reader)
          }
          // Clears bit 4 to mark deviceType as supplied: -1 and 0xffffffef gives 0xffffffef, which
          // is -17.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when device_type was read; since case 4 throws on null, deviceType is non-null
    // and the cast below holds.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DigitalWalletProvisionRequest(
          cardToken = cardToken ?: throw Util.missingProperty("cardToken", "card_token", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          provisioningAppVersion = provisioningAppVersion ?: throw
              Util.missingProperty("provisioningAppVersion", "provisioning_app_version", reader),
          walletAccountId = walletAccountId ?: throw Util.missingProperty("walletAccountId",
              "wallet_account_id", reader),
          deviceType = deviceType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor
      // The parameter types must match the Kotlin defaults constructor exactly: the five Strings,
      // then the Int mask, then the marker. A change to the data class constructor has to be
      // mirrored here.
      val constructor = localConstructor ?: DigitalWalletProvisionRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // deviceType is null on this path; bit 4 still set in mask0 makes the constructor use its
      // default value instead.
      return constructor.newInstance(
          cardToken ?: throw Util.missingProperty("cardToken", "card_token", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          provisioningAppVersion ?: throw Util.missingProperty("provisioningAppVersion",
              "provisioning_app_version", reader),
          walletAccountId ?: throw Util.missingProperty("walletAccountId", "wallet_account_id",
              reader),
          deviceType,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Null is refused rather than written; every key is always emitted, in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: DigitalWalletProvisionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_token")
    stringAdapter.toJson(writer, value_.cardToken)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("provisioning_app_version")
    stringAdapter.toJson(writer, value_.provisioningAppVersion)
    writer.name("wallet_account_id")
    stringAdapter.toJson(writer, value_.walletAccountId)
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }

  /**
   * The capacity of 51 is the exact length: 21 for the prefix with its bracket, 29 for the class
   * name, 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DigitalWalletProvisionRequest").append(')')
    }
}
