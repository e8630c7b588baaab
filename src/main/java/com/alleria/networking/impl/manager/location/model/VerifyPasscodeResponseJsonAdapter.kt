/*
 * Converts VerifyPasscodeResponse to and from a JSON object with one boolean key,
 * "is_passcode_correct". fromJson reads keys through the options table and records in a bit mask
 * whether the field was seen. If the field was seen, it calls the normal constructor. If not, it
 * calls the constructor that takes a default mask, so the Kotlin default applies; that constructor
 * is looked up once and cached in constructorRef.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyPasscodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyPasscodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_passcode_correct")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "isPasscodeCorrect")

  /**
   * Cached default-mask constructor; if two threads race, each does the same lookup and either
   * result is valid.
   */
  @Volatile private var constructorRef: Constructor<VerifyPasscodeResponse>? = null

  override fun toString(): String =
    "GeneratedJsonAdapter(${"VerifyPasscodeResponse"})"

  override fun fromJson(reader: JsonReader): VerifyPasscodeResponse {
    var isPasscodeCorrect: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isPasscodeCorrect = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPasscodeCorrect", "is_passcode_correct", reader)
          // Clearing bit 0 marks the first constructor parameter as supplied, so -1 becomes
          // 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means the key was present, so every parameter has a real value and no reflection is
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection-compatible Kotlin defaults are defined, invoke the constructor
      return VerifyPasscodeResponse(
        isPasscodeCorrect = isPasscodeCorrect ?: false,
      )
    }
    // Reached only when the key is absent: for {} mask0 stays -1, bit 0 stays set, and the
    // constructor uses the declared default instead of the false passed below.
    val localConstructor = this.constructorRef ?: VerifyPasscodeResponse::class.java
        .getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        isPasscodeCorrect ?: false,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPasscodeResponse?) {
    if (value_ == null) {
      // A null value must be handled by a nullSafe wrapper before it reaches this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_passcode_correct")
    booleanAdapter.toJson(writer, value_.isPasscodeCorrect)
    writer.endObject()
  }
}
