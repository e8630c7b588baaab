/*
 * Serializes AccountReservationRequest to and from JSON through Moshi. fromJson matches each key
 * against a two-entry options table, stores the values in nullable locals and builds the request
 * after endObject, throwing if either key was null or absent. toJson writes
 * account_reference_token and then ssn_last_four. One String adapter handles both fields.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class AccountReservationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountReservationRequest>() {
    /**
     * The order matters: index 0 is account_reference_token and index 1 is ssn_last_four, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_reference_token", "ssn_last_four")

    /**
     * The same adapter reads and writes both string fields; the name passed in is only the first
     * field's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountReferenceToken")

    override fun fromJson(reader: JsonReader): AccountReservationRequest {
        var accountReferenceToken: String? = null
        var ssnLastFour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key throws unexpectedNull immediately, carrying the
                    // reader's path.
                    accountReferenceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountReferenceToken",
                        "account_reference_token", reader)
                }
                1 -> {
                    ssnLastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssnLastFour", "ssn_last_four",
                        reader)
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object is read; {"ssn_last_four":"1234"}
        // throws for accountReferenceToken.
        return AccountReservationRequest(
        accountReferenceToken = accountReferenceToken ?: throw
	Util.missingProperty("accountReferenceToken", "account_reference_token", reader),
	ssnLastFour = ssnLastFour ?: throw
	Util.missingProperty("ssnLastFour", "ssn_last_four", reader),
    )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountReservationRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order regardless of the order in which they were read.
        writer.beginObject()
        writer.name("account_reference_token")
        stringAdapter.toJson(writer, value.accountReferenceToken)
        writer.name("ssn_last_four")
        stringAdapter.toJson(writer, value.ssnLastFour)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(47, "GeneratedJsonAdapter(AccountReservationRequest)")
}
