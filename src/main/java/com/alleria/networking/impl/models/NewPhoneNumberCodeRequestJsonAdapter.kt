/*
 * Reads and writes NewPhoneNumberCodeRequest as a flat JSON object with three required string
 * keys. fromJson scans keys in any order and uses the options index to pick the field. It rejects
 * an explicit null at once. After the object closes, it rejects any key that never appeared, then
 * calls the data class constructor. toJson writes the three keys in options order from the
 * matching properties, so its output parses back to an equal object.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewPhoneNumberCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewPhoneNumberCodeRequest>() {
    /**
     * selectName returns indices 0, 1 and 2, which map to oldPhoneNumber, newPhoneNumber and
     * passcode in the branches below; reordering this list would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("old_phone_number", "new_phone_number", "access_code")
    /**
     * One non-null string adapter serves all three fields; fromJson makes the null checks itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "oldPhoneNumber")

    override fun fromJson(reader: JsonReader): NewPhoneNumberCodeRequest {
        reader.beginObject()
        var oldPhoneNumber: String? = null
        var newPhoneNumber: String? = null
        var passcode: String? = null
        while (reader.hasNext()) {
            // -1 means a name outside options; the nested ifs then test 0, then 1, then 2 by
            // elimination.
            val selection = reader.selectName(options)
            if (selection != -1) {
                if (selection != 0) {
                    if (selection != 1) {
                        // With three options no other index can occur, so this last test only
                        // guards passcode.
                        if (selection == 2) {
                            // The JSON key access_code lands in passcode; a later duplicate key
                            // overwrites this value.
                            passcode = stringAdapter.fromJson(reader)
                            if (passcode == null) {
                                val exception = Util.unexpectedNull("passcode", "access_code", reader)
                                throw exception
                            }
                        }
                    } else {
                        newPhoneNumber = stringAdapter.fromJson(reader)
                        if (newPhoneNumber == null) {
                            val exception = Util.unexpectedNull("newPhoneNumber", "new_phone_number", reader)
                            throw exception
                        }
                    }
                } else {
                    oldPhoneNumber = stringAdapter.fromJson(reader)
                    if (oldPhoneNumber == null) {
                        val exception = Util.unexpectedNull("oldPhoneNumber", "old_phone_number", reader)
                        throw exception
                    }
                }
            } else {
                // Unknown keys are consumed together with their values so they do not break the
                // parse.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so with all three absent the error
        // reports oldPhoneNumber (old_phone_number).
        val nonNullOldPhoneNumber = oldPhoneNumber
        if (nonNullOldPhoneNumber == null) {
            val exception = Util.missingProperty("oldPhoneNumber", "old_phone_number", reader)
            throw exception
        }
        val nonNullNewPhoneNumber = newPhoneNumber
        if (nonNullNewPhoneNumber == null) {
            val exception = Util.missingProperty("newPhoneNumber", "new_phone_number", reader)
            throw exception
        }
        val nonNullPasscode = passcode
        if (nonNullPasscode == null) {
            val exception = Util.missingProperty("passcode", "access_code", reader)
            throw exception
        }
        return NewPhoneNumberCodeRequest(nonNullOldPhoneNumber, nonNullNewPhoneNumber, nonNullPasscode)
    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NewPhoneNumberCodeRequest?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw exception
        }
        val nonNullValue = value
        writer.beginObject()
        writer.name("old_phone_number")
        stringAdapter.toJson(writer, nonNullValue.oldPhoneNumber)
        writer.name("new_phone_number")
        stringAdapter.toJson(writer, nonNullValue.newPhoneNumber)
        writer.name("access_code")
        // The passcode goes out under access_code, matching the key the read side expects.
        stringAdapter.toJson(writer, nonNullValue.passcode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewPhoneNumberCodeRequest)"
    }
}
