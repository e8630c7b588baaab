/*
 * Reads and writes the nested connection object field by field with Moshi's streaming API.
 * fromJson collects each known key into a local nullable variable and skips unknown keys. It uses
 * a primitive Long adapter for id, one shared String? adapter for name, logo, primary_color and
 * error_code, and a List adapter for accounts. id is the only required field: an explicit null
 * fails as soon as it is read, and an absent id fails after the object closes. The other fields
 * stay null when they are missing. toJson names the six keys in a fixed order and passes each
 * value to its matching adapter.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

public class PlaidConnectionResponse_ConnectionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaidConnectionResponse.ConnectionResponse>() {
  /**
   * The key order here fixes the indices 0–5 matched in fromJson, so changing one means changing
   * the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo", "primary_color", "error_code", "accounts")

  /**
   * A JSON null read through this primitive adapter is turned into an unexpectedNull error below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * This one String? adapter serves all four string keys; "name" is only the property it was
   * created for.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The parameterized List<AccountResponse> type lets Moshi find the element adapter for each
   * account object.
   */
  private val accountsAdapter: JsonAdapter<List<PlaidConnectionResponse.ConnectionResponse.AccountResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaidConnectionResponse.ConnectionResponse.AccountResponse::class.java), emptySet(), "accounts")

  override fun fromJson(reader: JsonReader): PlaidConnectionResponse.ConnectionResponse {
    // id starts as null so that a missing id can be detected after the loop.
    var _id: Long? = null
    var _name: String? = null
    var _logo: String? = null
    var _primaryColor: String? = null
    var _errorCode: String? = null
    var _accounts: List<PlaidConnectionResponse.ConnectionResponse.AccountResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "id": null fails here at once, and the error names the key and the reader
          // path.
          _id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> _name = stringAdapter.fromJson(reader)
        2 -> _logo = stringAdapter.fromJson(reader)
        3 -> _primaryColor = stringAdapter.fromJson(reader)
        4 -> _errorCode = stringAdapter.fromJson(reader)
        // A missing or null accounts value stays null here, and toPlaidConnection later replaces
        // it with an empty list.
        5 -> _accounts = accountsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id throws missingProperty here. For example, {"name":"x"} reads without error
    // until this point and then fails.
    return PlaidConnectionResponse.ConnectionResponse(
      id = _id ?: throw Util.missingProperty("id", "id", reader),
      name = _name,
      logoBase64String = _logo,
      primaryColor = _primaryColor,
      errorCode = _errorCode,
      accounts = _accounts
    )
  }

  override fun toJson(writer: JsonWriter, `value`:
      PlaidConnectionResponse.ConnectionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logoBase64String)
    writer.name("primary_color")
    stringAdapter.toJson(writer, value.primaryColor)
    writer.name("error_code")
    stringAdapter.toJson(writer, value.errorCode)
    writer.name("accounts")
    accountsAdapter.toJson(writer, value.accounts)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNamer.lookup(64,
      "GeneratedJsonAdapter(PlaidConnectionResponse.ConnectionResponse)")
}
