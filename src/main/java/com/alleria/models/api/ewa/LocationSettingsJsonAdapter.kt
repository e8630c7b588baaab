/*
 * Converts LocationSettings to and from a JSON object with the keys locationId, ewaType and
 * useTimeAndAttendanceForPay. fromJson stores each known key in a nullable local as it appears and
 * skips the others. It builds the object only after the closing brace, so key order in the input
 * does not matter. toJson always writes the three keys in one fixed order.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LocationSettings>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "ewaType",
            "useTimeAndAttendanceForPay")
    /**
     * One string adapter serves both locationId and ewaType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, setOf(), "locationId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType, setOf(), "useTimeAndAttendanceForPay")

    override fun toString(): String = "GeneratedJsonAdapter(LocationSettings)"

    override fun fromJson(reader: JsonReader): LocationSettings {
        reader.beginObject()
        var locationId: String? = null
        var ewaType: String? = null
        var useTimeAndAttendanceForPay: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value in the stream, so the value must be skipped too,
                    // or the next loop would try to read it as a name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is only caught
                    // after the loop; a duplicate key keeps the last value.
                    locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                }
                1 -> {
                    ewaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ewaType", "ewaType", reader)
                }
                2 -> {
                    useTimeAndAttendanceForPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader)
                }
            }
        }
        reader.endObject()
        // Any property missing from the object throws, e.g. {"locationId":"a","ewaType":"OFF"}
        // fails on useTimeAndAttendanceForPay.
        return LocationSettings(
                locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                ewaType = ewaType ?: throw Util.missingProperty("ewaType", "ewaType", reader),
                useTimeAndAttendanceForPay = useTimeAndAttendanceForPay ?: throw Util.missingProperty(
                        "useTimeAndAttendanceForPay", "useTimeAndAttendanceForPay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("ewaType")
        stringAdapter.toJson(writer, value.ewaType)
        writer.name("useTimeAndAttendanceForPay")
        booleanAdapter.toJson(writer, value.useTimeAndAttendanceForPay)
        writer.endObject()
    }
}
