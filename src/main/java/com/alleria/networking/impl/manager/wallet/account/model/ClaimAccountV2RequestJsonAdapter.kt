/*
 * Converts ClaimAccountV2Request to and from a JSON object whose two keys are both required
 * strings. fromJson gathers the values in any order and throws when a key is null or never
 * appears, and toJson writes account_reference_token and then ssn_last_four. One String adapter
 * from Moshi serves both fields.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class ClaimAccountV2RequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimAccountV2Request>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "account_reference_token",
        "ssn_last_four",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountReferenceToken")

    override fun toString() = "GeneratedJsonAdapter(ClaimAccountV2Request)"

    override fun fromJson(reader: JsonReader): ClaimAccountV2Request {
        reader.beginObject()
        var accountReferenceToken: String? = null
        var ssnLastFour: String? = null

        while (reader.hasNext()) {
            // selectName maps a name to its index in options (0 for account_reference_token, 1 for
            // ssn_last_four), or returns -1 without consuming an unknown name, which is why that
            // branch skips the name and the value separately.
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, which names both the Kotlin
                // property and the JSON key; a duplicate key overwrites the earlier value.
                0 -> accountReferenceToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountReferenceToken",
                    "account_reference_token",
                    reader,
                )
                1 -> ssnLastFour = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ssnLastFour",
                    "ssn_last_four",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked only after endObject, so an object holding just ssn_last_four is read to the end
        // and then fails because accountReferenceToken is missing.
        return ClaimAccountV2Request(
            accountReferenceToken = accountReferenceToken ?: throw Util.missingProperty(
                "accountReferenceToken",
                "account_reference_token",
                reader,
            ),
            ssnLastFour = ssnLastFour ?: throw Util.missingProperty("ssnLastFour", "ssn_last_four", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClaimAccountV2Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account_reference_token")
        this.stringAdapter.toJson(writer, value_.accountReferenceToken)

        writer.name("ssn_last_four")
        this.stringAdapter.toJson(writer, value_.ssnLastFour)

        writer.endObject()
    }
}
