/*
 * Converts a tag JSON object with upper-case keys "TYPE" and "SRC" to TransactionTagResponse and
 * back. Only type is tracked in mask0. Whether TYPE appeared decides between a direct constructor
 * call and a reflective call that lets Kotlin supply type's default. Once the reflective
 * constructor has been looked up, it is kept in constructorRef for later calls.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.models.api.wallet.TransactionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TransactionResponse_TransactionTagResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse.TransactionTagResponse>() {
  /**
   * The keys are upper-case, so lower-case "type" or "src" in the JSON would fall to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TYPE", "SRC")

  private val typeAdapter: JsonAdapter<TransactionType> = moshi.adapter(TransactionType::class.java,
      emptySet(), "type")

  private val srcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  @Volatile
  private var constructorRef: Constructor<TransactionResponse.TransactionTagResponse>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("TransactionResponse.TransactionTagResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): TransactionResponse.TransactionTagResponse {
    var type: TransactionType? = null
    var src: String? = null
    // Bit 0 stands for type, the first constructor parameter. All bits start set, which means "use
    // the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader)
          // The bit is cleared even when TYPE is JSON null, because the value is not checked, so
          // null is passed instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // src has no mask bit, so when it is absent it is passed as null.
          src = srcAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this branch runs exactly when the TYPE key was
    // present.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TransactionResponse.TransactionTagResponse(
        type = type,
        src = src
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TransactionResponse.TransactionTagResponse> =
          this.constructorRef ?:
          TransactionResponse.TransactionTagResponse::class.java.getDeclaredConstructor(TransactionType::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: for {"SRC":"a"}, mask0 stays -1, bit 0 is set, and the constructor uses type's
      // default with src "a". The trailing null fills the marker slot.
      return localConstructor.newInstance(type, src, mask0, null)
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TransactionResponse.TransactionTagResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys are written in upper case to match options, so the output can be read back by
    // fromJson.
    writer.name("TYPE")
    typeAdapter.toJson(writer, value.type)
    writer.name("SRC")
    srcAdapter.toJson(writer, value.src)
    writer.endObject()
  }
}
