/*
 * Converts VerifyUpdateAddressRequest to and from a JSON object with the keys address_1,
 * address_2, city, state, zip, country and code. fromJson reads the keys in any order into local
 * variables and rejects a JSON null for every key except address_2. It records in mask0 whether
 * address_2 and country appeared. When both appeared, the constructor is called directly;
 * otherwise a reflective defaults constructor is looked up once, cached in constructorRef, and
 * told through mask0 which values to default. toJson writes all seven keys in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util

public class VerifyUpdateAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyUpdateAddressRequest>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0 to 6 depend on
   * this order; inserting a name shifts every later branch.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("address_1", "address_2", "city",
      "state", "zip", "country", "code")

  /**
   * Shared by every non-null String property: address_1, city, state, zip, country and code all
   * read and write through it.
   */
  private val addressLine1Adapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "addressLine1")

  /**
   * Same String type as addressLine1Adapter but typed as nullable, so a JSON null for address_2 is
   * kept rather than rejected.
   */
  private val addressLine2Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressLine2")

  public override fun fromJson(reader: JsonReader): VerifyUpdateAddressRequest {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    var code: String? = null

    reader.beginObject()
    // All 32 bits start set, and reading a key clears its bit, so a bit still set afterwards means
    // the default is used; only bit 1 (address_2) and bit 5 (country) are ever cleared here.
    var mask0 = -1
    while (reader.hasNext()) {
      // A repeated key is read again and its last value wins; an unknown key is skipped together
      // with its value, however deeply nested.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present but JSON null fails here at once with unexpectedNull; an absent
          // key is only caught after the loop, by missingProperty.
          addressLine1 = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
              "address_1", reader)
        }
        1 -> {
          addressLine2 = addressLine2Adapter.fromJson(reader)
          // Bit 1 is cleared even when the value read is null, so an explicit null counts as
          // supplied and overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          city = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        3 -> {
          state = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        4 -> {
          zip = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
              reader)
        }
        5 -> {
          country = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          code = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffdd is -1 with bits 1 and 5 cleared, meaning both address_2 and country were present.
    // For example, sending only address_2 gives 0xfffffffd, which fails this test and takes the
    // reflective path. The cast of country to String holds here because its branch throws on null.
    if (mask0 == 0xffffffdd.toInt()) {
      return VerifyUpdateAddressRequest(
          addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1",
            reader),
          addressLine2 = addressLine2,
          city = city ?: throw Util.missingProperty("city", "city", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
          country = country as String,
          code = code ?: throw Util.missingProperty("code", "code", reader)
      )
    } else {
      // Looks up the defaults constructor Kotlin provides for default parameter values. It takes
      // the seven properties, then the mask Int and a marker argument, and is cached in
      // constructorRef so the reflection runs only once per adapter instance.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VerifyUpdateAddressRequest> =
          this.constructorRef ?: VerifyUpdateAddressRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked here. country may be null when bit 5 is set, and the
      // constructor then uses its default in place of the passed value.
      return localConstructor.newInstance(
          addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1", reader),
          addressLine2,
          city ?: throw Util.missingProperty("city", "city", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          zip ?: throw Util.missingProperty("zip", "zip", reader),
          country,
          code ?: throw Util.missingProperty("code", "code", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options, and addressLine2 goes through its nullable
   * adapter; a null request object throws instead of writing anything.
   */
  public override fun toJson(writer: JsonWriter, value_: VerifyUpdateAddressRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("address_1")
    addressLine1Adapter.toJson(writer, value_.addressLine1)
    writer.name("address_2")
    addressLine2Adapter.toJson(writer, value_.addressLine2)
    writer.name("city")
    addressLine1Adapter.toJson(writer, value_.city)
    writer.name("state")
    addressLine1Adapter.toJson(writer, value_.state)
    writer.name("zip")
    addressLine1Adapter.toJson(writer, value_.zip)
    writer.name("country")
    addressLine1Adapter.toJson(writer, value_.country)
    writer.name("code")
    addressLine1Adapter.toJson(writer, value_.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyUpdateAddressRequest").append(')') }

  /**
   * Written without locking: concurrent first calls may each look up the constructor, which only
   * costs a repeated reflective lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyUpdateAddressRequest>? = null
}
