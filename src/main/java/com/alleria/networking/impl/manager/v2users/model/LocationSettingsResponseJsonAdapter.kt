/*
 * Reads and writes LocationSettingsResponse JSON with two string fields and one boolean, all
 * required. fromJson stores each recognised key into a nullable local and, after the object
 * closes, throws for any key that never appeared. toJson writes the three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ewa_type",
        "location_id",
        "pay_use_time_and_attendance",
    )

    /**
     * Serves both ewa_type and location_id, even though the field name given at lookup is ewaType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ewaType",
    )

    /**
     * Its result is still checked for null in fromJson, so a null never reaches the non-null
     * payUseTa parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "payUseTa",
    )

    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): LocationSettingsResponse {
        var ewaType: String? = null
        var locationId: String? = null
        // Nullable so that a key never seen can be told apart from a false value.
        var payUseTa: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ewaType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ewaType", "ewa_type", reader)
                }

                1 -> {
                    locationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationId", "location_id", reader)
                }

                2 -> {
                    // A JSON null for this flag is rejected rather than treated as false.
                    payUseTa = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "payUseTa",
                            "pay_use_time_and_attendance",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in argument order, so an object missing every key reports ewa_type first.
        return LocationSettingsResponse(
            ewaType = ewaType
                ?: throw Util.missingProperty("ewaType", "ewa_type", reader),
            locationId = locationId
                ?: throw Util.missingProperty("locationId", "location_id", reader),
            payUseTa = payUseTa
                ?: throw Util.missingProperty(
                    "payUseTa",
                    "pay_use_time_and_attendance",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationSettingsResponse?,
    ) {
        // Null values are refused; the message points callers to nullSafe() for writing nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ewa_type")
        stringAdapter.toJson(writer, value_.ewaType)
        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)
        // The non-null payUseTa is always written as a JSON boolean.
        writer.name("pay_use_time_and_attendance")
        booleanAdapter.toJson(writer, value_.payUseTa)
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("LocationSettingsResponse")
        append(')')
    }
}
