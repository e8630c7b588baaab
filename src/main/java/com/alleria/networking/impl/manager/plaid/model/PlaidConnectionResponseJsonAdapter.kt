/*
 * Reads and writes PlaidConnectionResponse with Moshi's streaming JsonReader and JsonWriter.
 * fromJson looks for the single connection key, hands its value to the ConnectionResponse adapter,
 * skips every other key, and records in a bit mask whether the key appeared. If the key appeared,
 * the primary constructor is called directly. If it did not, the default-argument constructor is
 * looked up once by reflection, cached and called, so the declared default applies. toJson writes
 * the connection key whether or not its value is null.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import java.lang.reflect.Constructor

public class PlaidConnectionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaidConnectionResponse>() {
  @Volatile
  private var constructorRef: Constructor<PlaidConnectionResponse>? = null

  /**
   * selectName returns 0 for connection and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection")

  private val connectionAdapter: JsonAdapter<PlaidConnectionResponse.ConnectionResponse?> =
    moshi.adapter(PlaidConnectionResponse.ConnectionResponse::class.java, emptySet(), "connection")

  override fun fromJson(reader: JsonReader): PlaidConnectionResponse {
    var _connection: PlaidConnectionResponse.ConnectionResponse? = null
    // The mask marks which parameters still use their default. -1 sets every bit, and clearing bit
    // 0 for connection gives -2 (binary …11110), which means no parameter uses its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _connection = connectionAdapter.fromJson(reader)
          // This is set even when the value is JSON null, because an explicit null still counts as
          // present.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means connection was present, so the plain constructor can be called without reflection.
    if (mask0 == -2) {
      return PlaidConnectionResponse(connection = _connection)
    }
    // Absent properties are filled in by the default-argument constructor.
    val localConstructor: Constructor<PlaidConnectionResponse> = this.constructorRef
        ?: PlaidConnectionResponse::class.java.getDeclaredConstructor(
            PlaidConnectionResponse.ConnectionResponse::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask is still -1 here, so the default-argument constructor uses the default null for
    // connection. The trailing null fills the marker parameter.
    return localConstructor.newInstance(_connection, mask0, null)
  }

  override fun toJson(writer: JsonWriter, `value`: PlaidConnectionResponse?) {
    if (value == null) {
      // Only non-null objects are written here. Wrapping this adapter with nullSafe() lets it emit
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connection")
    connectionAdapter.toJson(writer, value.connection)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNamer.lookup(45, "GeneratedJsonAdapter(PlaidConnectionResponse)")
}
