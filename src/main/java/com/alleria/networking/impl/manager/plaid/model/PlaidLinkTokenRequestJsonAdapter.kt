/*
 * Converts PlaidLinkTokenRequest to and from a JSON object with snake_case keys through Moshi.
 * fromJson reads keys in any order into local variables and skips unknown keys. A bitmask records
 * which defaulted parameters appeared. After the object closes it calls the plain constructor if
 * all of them appeared, and otherwise a defaults constructor that is found reflectively and cached
 * in a volatile field. toJson writes all six keys in a fixed order, and both directions share
 * delegate adapters built once from the Moshi instance.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PlaidLinkTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidLinkTokenRequest>() {
  /**
   * The position of each key matters: selectName returns the index of the matched key, which the
   * when branches below use as 0 to 5, and -1 means no key matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products",
      "android_package_name", "client_name", "connection_id",
      "automated_microdeposits_enabled", "same_day_microdeposits_enabled")

  private val productsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "products")

  /**
   * One String adapter is shared by android_package_name and client_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidPackageName")

  /**
   * Uses the boxed Long type, and no null check follows its read, so an explicit JSON null for
   * connection_id is kept as null.
   */
  private val connectionIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "connectionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAutomatedMicroDepositsEnabled")

  /**
   * Two threads may both do the lookup on first use; each finds the same constructor, so either
   * stored result works.
   */
  @Volatile
  private var constructorCache: Constructor<PlaidLinkTokenRequest>? = null

  public override fun fromJson(reader: JsonReader): PlaidLinkTokenRequest {
    var products: List<String>? = null
    var androidPackageName: String? = null
    var clientName: String? = null
    var connectionId: Long? = null
    // False here is only a placeholder: if the key never appears, its mask bit stays set and the
    // defaults constructor ignores this value.
    var isAutomatedMicroDepositsEnabled: Boolean? = false
    var isSameDayMicroDepositsEnabled: Boolean? = false
    // A set bit n means parameter n was absent; only bits 3, 4 and 5 (connectionId and the two
    // flags) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required keys an explicit null fails here at once, while a key that never appears is
        // caught only after the loop.
        0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "products", "products", reader)
        1 -> androidPackageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "androidPackageName", "android_package_name", reader)
        2 -> clientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clientName", "client_name", reader)
        3 -> {
          connectionId = connectionIdAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so a present null counts as given
          // and is passed through as null.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          isAutomatedMicroDepositsEnabled = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
              "isAutomatedMicroDepositsEnabled", "automated_microdeposits_enabled", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isSameDayMicroDepositsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isSameDayMicroDepositsEnabled", "same_day_microdeposits_enabled", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and the whole value, including nested objects or arrays, keeps
          // the reader in step for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 3 to 5 gives -1 and not 0x38, which is -57, so this holds only when all three
    // defaulted keys appeared; for example, without same_day_microdeposits_enabled the mask is -25
    // and the reflective path runs.
    if (mask0 == -57) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlaidLinkTokenRequest(products = products ?: throw Util.missingProperty(
          "products", "products", reader),
          androidPackageName = androidPackageName ?: throw Util.missingProperty(
              "androidPackageName", "android_package_name", reader),
          clientName = clientName ?: throw Util.missingProperty(
              "clientName", "client_name", reader),
          connectionId = connectionId,
          isAutomatedMicroDepositsEnabled = isAutomatedMicroDepositsEnabled!!,
          isSameDayMicroDepositsEnabled = isSameDayMicroDepositsEnabled!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cache for the
      // constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaidLinkTokenRequest> =
        this.constructorCache ?: PlaidLinkTokenRequest::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java, String::class.java,
            Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The required-field checks run before the call. mask0 tells the constructor which
      // parameters take their defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(products ?: throw Util.missingProperty(
          "products", "products", reader),
          androidPackageName ?: throw Util.missingProperty(
              "androidPackageName", "android_package_name", reader),
          clientName ?: throw Util.missingProperty(
              "clientName", "client_name", reader), connectionId,
          isAutomatedMicroDepositsEnabled, isSameDayMicroDepositsEnabled,
          mask0, null)
    }
  }

  /**
   * Output key order is fixed and does not depend on input order, and every property is written,
   * including ones that hold defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaidLinkTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("android_package_name")
    stringAdapter.toJson(writer, value_.androidPackageName)
    writer.name("client_name")
    stringAdapter.toJson(writer, value_.clientName)
    writer.name("connection_id")
    connectionIdAdapter.toJson(writer, value_.connectionId)
    writer.name("automated_microdeposits_enabled")
    booleanAdapter.toJson(writer, value_.isAutomatedMicroDepositsEnabled)
    writer.name("same_day_microdeposits_enabled")
    booleanAdapter.toJson(writer, value_.isSameDayMicroDepositsEnabled)
    writer.endObject()
  }

  /**
   * The capacity of 43 equals the exact length of the resulting text, so the builder never grows.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlaidLinkTokenRequest").append(')')
    }
}
