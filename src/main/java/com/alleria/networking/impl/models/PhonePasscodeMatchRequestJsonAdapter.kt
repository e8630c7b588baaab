/*
 * Maps PhonePasscodeMatchRequest to and from a JSON object with two required string keys. fromJson
 * matches names by options index and rejects explicit nulls at once. It rejects missing keys after
 * endObject, then builds the data class. toJson writes old_phone_number and then access_code from
 * the two properties.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhonePasscodeMatchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhonePasscodeMatchRequest>() {
    /**
     * Index 0 fills phoneNumber and index 1 fills passcode; the JSON name old_phone_number is kept
     * even though the property is phoneNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("old_phone_number", "access_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): PhonePasscodeMatchRequest {
        reader.beginObject()
        var phoneNumber: String? = null
        var passcode: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            val selection = reader.selectName(options)
            if (selection != -1) {
                if (selection != 0) {
                    if (selection == 1) {
                        passcode = stringAdapter.fromJson(reader)
                        if (passcode == null) {
                            val exception = Util.unexpectedNull("passcode", "access_code", reader)
                            throw exception
                        }
                    }
                } else {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        val exception = Util.unexpectedNull("phoneNumber", "old_phone_number", reader)
                        throw exception
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // phoneNumber is checked first, so when both keys are absent the error names
        // old_phone_number.
        val nonNullPhoneNumber = phoneNumber
        if (nonNullPhoneNumber == null) {
            val exception = Util.missingProperty("phoneNumber", "old_phone_number", reader)
            throw exception
        }
        val nonNullPasscode = passcode
        if (nonNullPasscode == null) {
            val exception = Util.missingProperty("passcode", "access_code", reader)
            throw exception
        }
        return PhonePasscodeMatchRequest(nonNullPhoneNumber, nonNullPasscode)
    }

    /**
     * A null input throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PhonePasscodeMatchRequest?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw exception
        }
        val nonNullValue = value
        writer.beginObject()
        writer.name("old_phone_number")
        stringAdapter.toJson(writer, nonNullValue.phoneNumber)
        writer.name("access_code")
        stringAdapter.toJson(writer, nonNullValue.passcode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhonePasscodeMatchRequest)"
    }
}
