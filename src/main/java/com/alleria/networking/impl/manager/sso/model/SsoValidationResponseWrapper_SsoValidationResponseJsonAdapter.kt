/*
 * Converts the inner SSO validation object to and from JSON, requiring all seven string fields.
 * fromJson keeps one nullable local per field and fills it when selectName matches the name at the
 * same index in options. Only after the object is closed does it check that none stayed null.
 * toJson writes the seven names in the fixed order of options.
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SsoValidationResponseWrapper_SsoValidationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SsoValidationResponseWrapper.SsoValidationResponse>() {
    /**
     * The order here defines the indexes matched in fromJson, from 0 for first_name through 6 for
     * user_id, so inserting a name shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
        "location_id", "org_name", "employee_id", "action", "user_id")

    /**
     * One non-null String adapter is shared by all seven fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    override fun fromJson(reader: JsonReader): SsoValidationResponseWrapper.SsoValidationResponse {
        var firstName: String? = null
        var lastName: String? = null
        var locationId: String? = null
        var orgName: String? = null
        var employeeId: String? = null
        var action: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options, such as "email", return -1 and their values are skipped
            // whole, including nested objects or arrays.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a JSON null value throws unexpectedNull naming both the
                // Kotlin property and the JSON name; a repeated key simply overwrites the earlier
                // value.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                2 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "location_id", reader)
                3 -> orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName", "org_name", reader)
                4 -> employeeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employee_id", reader)
                5 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing the
        // first absent one in this list is reported; for example, missing last_name and user_id
        // reports last_name.
        return SsoValidationResponseWrapper.SsoValidationResponse(
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
            orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employee_id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * The output holds exactly the seven names, in options order, regardless of the order they
     * were read in.
     */
    override fun toJson(writer: JsonWriter, value: SsoValidationResponseWrapper.SsoValidationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("org_name")
        stringAdapter.toJson(writer, value.orgName)
        writer.name("employee_id")
        stringAdapter.toJson(writer, value.employeeId)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(SsoValidationResponseWrapper.SsoValidationResponse)"
}
