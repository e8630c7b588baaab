/*
 * Reads and writes AchResponse as a JSON object through Moshi. fromJson matches keys against a
 * two-entry options table, skips unknown ones and collects both strings into nullable locals.
 * After endObject it builds the response and throws if either key was absent. A JSON null for
 * either key fails as soon as it is read. toJson writes account_number and then routing_number
 * with the same shared String adapter.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class AchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchResponse>() {
    /**
     * Index 0 is account_number and index 1 is routing_number; reordering this list changes which
     * branch fills which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_number", "routing_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")

    override fun fromJson(reader: JsonReader): AchResponse {
        var accountNumber: String? = null
        var routingNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Because selectName leaves an unmatched name in place, skipName is required
                    // before skipValue can drop the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both numbers are read as JSON strings through the String adapter; a null
                    // throws unexpectedNull with the reader's path.
                    accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
                        "account_number", reader)
                }
                1 -> {
                    routingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingNumber",
                        "routing_number", reader)
                }
            }
        }
        reader.endObject()
        // {"account_number":"1","routing_number":"2"} yields both fields, while omitting
        // routing_number throws missingProperty after the object has been fully read.
        return AchResponse(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "account_number",
        reader),
        routingNumber = routingNumber ?: throw Util.missingProperty("routingNumber", "routing_number",
        reader),
    )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AchResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and a null response is rejected by the check above.
        writer.beginObject()
        writer.name("account_number")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("routing_number")
        stringAdapter.toJson(writer, value.routingNumber)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(33, "GeneratedJsonAdapter(AchResponse)")
}
