/*
 * Reads and writes StatusMessageResponse as a JSON object. Two adapters split the work.
 * stringAdapter handles the required header and body, whose null or absence fails.
 * nullableStringAdapter handles contact_phone and contact_email, which may be null or missing and
 * then stay null. Unknown keys are skipped, and a repeated key keeps its last value. toJson writes
 * the four keys in fixed order through the same two adapters.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class StatusMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusMessageResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions
        .of("header", "body", "contact_phone", "contact_email")

    /**
     * Used for header and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "header",
    )

    /**
     * Nullable counterpart for the two contact fields, so a JSON null yields null instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "contactPhoneNumber",
    )

    override fun fromJson(reader: JsonReader): StatusMessageResponse {
        var header: String? = null
        var body: String? = null
        var contactPhoneNumber: String? = null
        var contactEmail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "header_",
                    "header",
                    reader,
                )

                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "body",
                    "body",
                    reader,
                )

                // There is no null check, so an explicit null simply overwrites any earlier value
                // for this key.
                2 -> contactPhoneNumber = nullableStringAdapter.fromJson(reader)

                3 -> contactEmail = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped name first, since selectName does not consume a
                    // name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"header":"h","body":"b"} builds a response with both contacts null.
        // {"body":"b"} throws a missing-property error for header.
        return StatusMessageResponse(
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            contactPhoneNumber = contactPhoneNumber,
            contactEmail = contactEmail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StatusMessageResponse?,
    ) {
        // A null top-level value is rejected. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("header")
        stringAdapter.toJson(writer, value.header)

        writer.name("body")
        stringAdapter.toJson(writer, value.body)

        writer.name("contact_phone")
        nullableStringAdapter.toJson(writer, value.contactPhoneNumber)

        writer.name("contact_email")
        nullableStringAdapter.toJson(writer, value.contactEmail)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusMessageResponse)"
}
