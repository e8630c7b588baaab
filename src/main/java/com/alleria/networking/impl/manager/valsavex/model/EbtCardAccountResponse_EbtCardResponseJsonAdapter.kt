/*
 * Reads and writes the card part of an EBT account reply. Six keys map to six constructor fields.
 * id, account_ref, status and last4 share one String adapter and must be present and non-null,
 * while state and balance accept null or absence. Values collect in locals during one pass over
 * the object and are validated only after endObject. Writing emits every key, in declaration
 * order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EbtCardAccountResponse_EbtCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EbtCardAccountResponse.EbtCardResponse>() {

    private val options = JsonReader.Options.of("id", "account_ref", "state", "status", "balance", "last4")
    /**
     * This adapter is fetched once with id as its name and reused for the other required strings.
     * Each null check passes its own field name for errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val stateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "state")
    /**
     * Parsing of the nested balance object, including its time_updated value, is delegated to the
     * adapter Moshi supplies for that type.
     */
    private val balanceAdapter: JsonAdapter<EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse?> =
        moshi.adapter(EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse::class.java, emptySet(), "balance")

    override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardResponse {
        reader.beginObject()
        var id: String? = null
        var accountRef: String? = null
        var state: String? = null
        var status: String? = null
        var balance: EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse? = null
        var last4: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    accountRef = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountRef", "account_ref", reader)
                }

                2 -> {
                    // There is no null check here, so a JSON null and a missing key both leave
                    // state null. The two cases cannot be told apart afterwards.
                    state = stateAdapter.fromJson(reader)
                }

                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                4 -> {
                    // Balance is also unchecked, so a null or absent balance object yields a card
                    // with a null balance rather than an error.
                    balance = balanceAdapter.fromJson(reader)
                }

                5 -> {
                    last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
                }
            }
        }
        // Required fields are checked in id, account_ref, status, last4 order, so when several are
        // missing only the first is reported.
        reader.endObject().also {
            return EbtCardAccountResponse.EbtCardResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                accountRef = accountRef ?: throw Util.missingProperty("accountRef", "account_ref", reader),
                state = state,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                balance = balance,
                last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EbtCardAccountResponse.EbtCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("account_ref")
        stringAdapter.toJson(writer, value.accountRef)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("last4")
        stringAdapter.toJson(writer, value.last4)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EbtCardAccountResponse.EbtCardResponse)"
}
