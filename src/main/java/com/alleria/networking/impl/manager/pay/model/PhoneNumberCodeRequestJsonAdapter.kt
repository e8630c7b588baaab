/*
 * Maps PhoneNumberCodeRequest to and from a one-key JSON object with Moshi. fromJson keeps the
 * phone_number value, skips every other key, and builds the request after the object closes;
 * toJson writes just that key.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneNumberCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumberCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    public override fun fromJson(reader: JsonReader): PhoneNumberCodeRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for phone_number throws immediately; a repeated key keeps the
                    // last value.
                    phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                            "phone_number", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without phone_number, including an empty one, throws a missing-property error.
        return PhoneNumberCodeRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: PhoneNumberCodeRequest?) {
        // A null request throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the returned label, used to presize the builder.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PhoneNumberCodeRequest").append(')') }
}
