/*
 * Converts UserDetailsResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against the options list and keeps each value in a nullable local. It then
 * checks all six values and calls the constructor directly. No field has a default, so no mask or
 * reflective constructor is needed. toJson writes the six fields back under the same keys.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDetailsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "first_name",
            "last_name",
            "id",
            "email",
            "phone_number",
        )

    /**
     * One non-null String adapter serves all six fields, since each one is a required String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun fromJson(reader: JsonReader): UserDetailsResponse {
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userId: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here straight away with unexpectedNull, naming both the
                    // property and the JSON key. A missing key is only caught after endObject, and
                    // a repeated key keeps its last value.
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                1 -> {
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "firstName",
                                "first_name",
                                reader,
                            )
                }

                2 -> {
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "lastName",
                                "last_name",
                                reader,
                            )
                }

                3 -> {
                    userId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "userId",
                                "id",
                                reader,
                            )
                }

                4 -> {
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "email",
                                "email",
                                reader,
                            )
                }

                5 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "phoneNumber",
                                "phone_number",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // extra keys from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when several keys are absent the error names the
        // first one in the order name, first_name, last_name, id, email, phone_number.
        return UserDetailsResponse(
            name = name ?: throw missingProperty("name", "name", reader),
            firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
            userId = userId ?: throw missingProperty("userId", "id", reader),
            email = email ?: throw missingProperty("email", "email", reader),
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserDetailsResponse?,
    ) {
        // Only non-null values are written; a nullable UserDetailsResponse needs this adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys match the options list exactly, so output from toJson read back through
        // fromJson gives an equal data class instance.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("id")
        stringAdapter.toJson(writer, value.userId)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "UserDetailsResponse" + ")")
}
