/*
 * Reads and writes one linked-account entry with Moshi's streaming API; Moshi uses it for each
 * AccountResponse in the accounts list. account_id is required and non-null, while the other seven
 * fields stay null when they are absent or null. Four adapters cover the types: a non-null String
 * adapter for the id, a shared String? adapter for type, subtype, mask and verification_status, a
 * boxed Int? adapter for both balances, and a boxed Long? adapter for ach_funding_source_id.
 * fromJson skips unknown keys, and toJson writes the eight keys in the same order as the options
 * list.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

public class PlaidConnectionResponse_ConnectionResponse_AccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaidConnectionResponse.ConnectionResponse.AccountResponse>() {
  /**
   * Indices 0–7 here map to the when branches in fromJson, in exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "type", "subtype",
      "mask", "available_balance", "current_balance", "verification_status",
      "ach_funding_source_id")

  /**
   * This adapter is typed non-null, and the ?: below rejects a JSON null read through it.
   */
  private val accountIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * javaObjectType gives a boxed Integer, so JSON null decodes to null. The primitive id adapter
   * in the connection adapter fails on null instead.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "availableBalance")

  /**
   * Boxed Long, so a null or missing ach_funding_source_id stays null rather than failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "achFundingSourceId")

  override fun fromJson(reader: JsonReader):
      PlaidConnectionResponse.ConnectionResponse.AccountResponse {
    var _accountId: String? = null
    var _type: String? = null
    var _subtype: String? = null
    var _mask: String? = null
    var _availableBalance: Int? = null
    var _currentBalance: Int? = null
    var _verificationStatus: String? = null
    var _achFundingSourceId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null account_id fails immediately. The message names both accountId and
          // account_id.
          _accountId = accountIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountId", "account_id", reader)
        }
        1 -> _type = stringAdapter.fromJson(reader)
        2 -> _subtype = stringAdapter.fromJson(reader)
        3 -> _mask = stringAdapter.fromJson(reader)
        // Both balances share integerAdapter. For example, 1250 reads as Int 1250, while 12.5 is
        // rejected by Moshi's Int reading.
        4 -> _availableBalance = integerAdapter.fromJson(reader)
        5 -> _currentBalance = integerAdapter.fromJson(reader)
        6 -> _verificationStatus = stringAdapter.fromJson(reader)
        7 -> _achFundingSourceId = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing account_id throws only after the whole object has been consumed, so the reader has
    // already moved past it.
    return PlaidConnectionResponse.ConnectionResponse.AccountResponse(
      accountId = _accountId ?: throw Util.missingProperty("accountId", "account_id",
          reader),
      type = _type,
      subtype = _subtype,
      mask = _mask,
      availableBalance = _availableBalance,
      currentBalance = _currentBalance,
      verificationStatus = _verificationStatus,
      achFundingSourceId = _achFundingSourceId
    )
  }

  override fun toJson(writer: JsonWriter, `value`:
      PlaidConnectionResponse.ConnectionResponse.AccountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    accountIdAdapter.toJson(writer, value.accountId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("subtype")
    stringAdapter.toJson(writer, value.subtype)
    writer.name("mask")
    stringAdapter.toJson(writer, value.mask)
    writer.name("available_balance")
    integerAdapter.toJson(writer, value.availableBalance)
    writer.name("current_balance")
    integerAdapter.toJson(writer, value.currentBalance)
    writer.name("verification_status")
    stringAdapter.toJson(writer, value.verificationStatus)
    writer.name("ach_funding_source_id")
    // This is written last, matching the position of ach_funding_source_id in the options list.
    longAdapter.toJson(writer, value.achFundingSourceId)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNamer.lookup(80,
      "GeneratedJsonAdapter(PlaidConnectionResponse.ConnectionResponse.AccountResponse)")
}
