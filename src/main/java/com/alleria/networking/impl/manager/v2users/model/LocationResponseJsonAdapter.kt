/*
 * Reads and writes LocationResponse JSON, handing the nested location_info and location_settings
 * objects to the adapters Moshi supplies for those types. fromJson fills three locals while it
 * scans the object and builds the result only after the closing brace, so the order of keys in the
 * JSON does not matter. toJson writes the keys in the fixed order location_id, location_info,
 * location_settings.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationResponse>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * it. Reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location_id",
        "location_info",
        "location_settings",
    )

    private val locationIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locationId",
    )

    /**
     * Obtained from moshi at construction, so nested parsing follows whatever adapter is
     * registered for LocationInfoResponse.
     */
    private val locationInfoAdapter: JsonAdapter<LocationInfoResponse> = moshi.adapter(
        LocationInfoResponse::class.java,
        emptySet(),
        "locationInfo",
    )

    private val locationSettingsAdapter: JsonAdapter<LocationSettingsResponse> = moshi.adapter(
        LocationSettingsResponse::class.java,
        emptySet(),
        "locationSettings",
    )

    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): LocationResponse {
        var locationId: String? = null
        var locationInfo: LocationInfoResponse? = null
        var locationSettings: LocationSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here with both the Kotlin and the JSON name. A
                    // repeated key keeps the last value.
                    locationId = locationIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationId", "location_id", reader)
                }

                1 -> {
                    // Any error thrown while the nested object is parsed propagates out of this
                    // call, ending the parse of the outer object as well.
                    locationInfo = locationInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationInfo", "location_info", reader)
                }

                2 -> {
                    locationSettings = locationSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationSettings", "location_settings", reader)
                }

                -1 -> {
                    // Unknown keys and their whole values, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in order, so when several keys are missing, the error reported is
        // for the first of them, location_id.
        return LocationResponse(
            locationId = locationId
                ?: throw Util.missingProperty("locationId", "location_id", reader),
            locationInfo = locationInfo
                ?: throw Util.missingProperty("locationInfo", "location_info", reader),
            locationSettings = locationSettings
                ?: throw Util.missingProperty("locationSettings", "location_settings", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationResponse?,
    ) {
        // Null values are refused; the message points callers to nullSafe() for writing nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_id")
        locationIdAdapter.toJson(writer, value_.locationId)
        writer.name("location_info")
        // The nested objects are written by their own adapters, in the same order as the keys in
        // options.
        locationInfoAdapter.toJson(writer, value_.locationInfo)
        writer.name("location_settings")
        locationSettingsAdapter.toJson(writer, value_.locationSettings)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix characters + 16 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("LocationResponse")
        append(')')
    }
}
