/*
 * Converts AccountReservationResponse to and from JSON through Moshi, using three adapters from
 * the Moshi instance: a primitive long adapter, a String adapter for the required names and a
 * nullable String adapter for email and phone. fromJson fills five nullable locals while scanning
 * the object. After endObject it throws for a missing organization_id, first_name or last_name,
 * while email and phone simply stay null. toJson writes all five keys in options order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class AccountReservationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountReservationResponse>() {
    /**
     * Indices 0 to 4 follow this order and drive the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("organization_id", "first_name", "last_name", "email", "phone")

    /**
     * The primitive long type is used because organizationId is a non-null Long in the data class.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "organizationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "firstName")

    /**
     * This adapter is requested for the same String class as stringAdapter; it is declared
     * nullable so its result can be stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): AccountReservationResponse {
        var organizationId: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the five options are skipped with their values and do not
                    // affect the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // organization_id must be present and non-null; a null here throws instead of
                    // leaving the local unset.
                    organizationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
                        "organization_id", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name",
                            reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name",
                        reader)
                }
                3 -> {
                    // No null check here: an explicit null and a missing key both leave email as
                    // null.
                    email = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"organization_id":7,"first_name":"A","last_name":"B"} builds a response
        // with email and phone null, while dropping last_name throws missingProperty.
        return AccountReservationResponse(
            organizationId = organizationId ?: throw
	Util.missingProperty("organizationId", "organization_id", reader),
            firstName = firstName ?: throw
	Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw
	Util.missingProperty("lastName", "last_name", reader),
            email = email,
            phone = phone,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountReservationResponse?,
    ) {
        // A null response cannot be written directly; wrapping with nullSafe() is required for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        longAdapter.toJson(writer, value.organizationId)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        // A null email or phone is passed to nullableStringAdapter; whether the key is then
        // written with a null depends on the writer's serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(48, "GeneratedJsonAdapter(AccountReservationResponse)")
}
