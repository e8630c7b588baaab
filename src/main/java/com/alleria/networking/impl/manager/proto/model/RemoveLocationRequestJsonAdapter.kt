/*
 * Converts RemoveLocationRequest to and from JSON with the keys user_id, location_id and block.
 * fromJson gathers values in any order and skips unknown keys. It clears one mask bit when block
 * appears, then either calls the constructor directly or calls a cached, reflectively found
 * defaults constructor so that block takes its declared default. toJson always writes all three
 * keys, block included.
 */
package com.alleria.networking.impl.manager.proto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RemoveLocationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveLocationRequest>() {
  /**
   * The branch indexes 0, 1 and 2 below follow the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "location_id", "block")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "block")

  @Volatile
  private var constructorCache: Constructor<RemoveLocationRequest>? = null

  public override fun fromJson(reader: JsonReader): RemoveLocationRequest {
    var userId: String? = null
    var locationId: String? = null
    // false is only a placeholder. When block is absent, bit 2 of mask0 stays set and the defaults
    // constructor uses the class default instead of this value.
    var block: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "userId", "user_id", reader)
        1 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "locationId", "location_id", reader)
        2 -> {
          block = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "block", "block", reader)
          // Bit 2 (value 4) marks the third parameter, block, as supplied.
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and not 4 is -5, so only a request that contains block takes this path; without it mask0
    // stays -1.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemoveLocationRequest(userId = userId ?: throw Util.missingProperty(
          "userId", "user_id", reader),
          locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
          block = block!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cache for the
      // constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RemoveLocationRequest> =
        this.constructorCache ?: RemoveLocationRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the constructor so that later reads without block skip the reflective
              // lookup; concurrent first calls find the same constructor.
              this.constructorCache = it
            }
      // Required ids are checked before invocation. mask0 selects which defaults apply, and the
      // final null fills the marker parameter.
      return localConstructor.newInstance(userId ?: throw Util.missingProperty(
          "userId", "user_id", reader),
          locationId ?: throw Util.missingProperty(
              "locationId", "location_id", reader), block, mask0, null)
    }
  }

  /**
   * Throws instead of writing JSON null for a null request; the key order is fixed.
   */
  public override fun toJson(writer: JsonWriter, value_: RemoveLocationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("location_id")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("block")
    booleanAdapter.toJson(writer, value_.block)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the returned text.
   */
  public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("RemoveLocationRequest").append(')') }
}
