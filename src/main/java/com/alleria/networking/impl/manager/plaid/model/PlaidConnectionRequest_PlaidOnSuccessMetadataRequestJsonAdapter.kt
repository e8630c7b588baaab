/*
 * Reads and writes PlaidOnSuccessMetadataRequest with Moshi. fromJson walks the object's keys
 * once, passing "institution" to the nested institution adapter and "accounts" to a list adapter
 * over account objects, both got from the Moshi instance. All three properties are required and
 * none has a default, so the object is always built through its constructor and never by
 * reflection. toJson writes the three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaidOnSuccessMetadataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_session_id", "institution",
      "accounts")

  private val linkSessionIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "linkSessionId")

  private val institutionAdapter: JsonAdapter<InstitutionRequest> =
      moshi.adapter(InstitutionRequest::class.java, emptySet(), "institution")

  /**
   * Types.newParameterizedType builds the List<AccountRequest> type so Moshi returns a list
   * adapter that reads each element with the account adapter; an empty JSON array yields an empty
   * list.
   */
  private val accountsAdapter: JsonAdapter<List<AccountRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountRequest::class.java),
      emptySet(), "accounts")

  override fun fromJson(reader: JsonReader): PlaidOnSuccessMetadataRequest {
    var linkSessionId: String? = null
    var institution: InstitutionRequest? = null
    var accounts: List<AccountRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (index -1) are skipped along with their values, so extra fields are
      // tolerated; a repeated key keeps the last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any of the three keys throws unexpectedNull at once instead of
        // waiting for the missing-property check.
        0 -> linkSessionId = linkSessionIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("linkSessionId", "link_session_id", reader)
        1 -> institution = institutionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("institution", "institution", reader)
        2 -> accounts = accountsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accounts", "accounts", reader)
      }
    }
    reader.endObject()
    // Each property still null here means its key never appeared, reported with both the Kotlin
    // name and the JSON key.
    return PlaidOnSuccessMetadataRequest(
        linkSessionId = linkSessionId ?: throw Util.missingProperty("linkSessionId",
            "link_session_id", reader),
        institution = institution ?: throw Util.missingProperty("institution", "institution", reader),
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
    )
  }

  /**
   * Null values are rejected; wrap the adapter in nullSafe() to write them.
   */
  override fun toJson(writer: JsonWriter, value: PlaidOnSuccessMetadataRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_session_id")
    linkSessionIdAdapter.toJson(writer, value.linkSessionId)
    writer.name("institution")
    institutionAdapter.toJson(writer, value.institution)
    writer.name("accounts")
    accountsAdapter.toJson(writer, value.accounts)
    writer.endObject()
  }

  /**
   * 74 is 21 characters of prefix, 52 of the dotted type name and one for ')'.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("PlaidConnectionRequest.PlaidOnSuccessMetadataRequest")
      append(')') }
}
