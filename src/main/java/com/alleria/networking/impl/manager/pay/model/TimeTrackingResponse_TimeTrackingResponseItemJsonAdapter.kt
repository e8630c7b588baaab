/*
 * Reads and writes one time-tracking entry as a JSON object with a string "date" and a numeric
 * "hours", converting it to a TimeTrackingResponse.TimeTrackingResponseItem and back. The
 * constructor looks up both value adapters from the given Moshi once. fromJson then matches each
 * key against the options table and holds the values in locals. It builds the item only after the
 * whole object is consumed. Both fields are required: a JSON null fails at once, and a missing key
 * fails after endObject.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class TimeTrackingResponse_TimeTrackingResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeTrackingResponse.TimeTrackingResponseItem>() {
    /**
     * The position of each name here is the index selectName returns, so the cases in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "hours")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    private val hoursAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "hours")

    override fun fromJson(reader: JsonReader): TimeTrackingResponse.TimeTrackingResponseItem {
        var date: String? = null
        var hours: Double? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                1 -> hours = hoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours",
                        "hours", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeTrackingResponse.TimeTrackingResponseItem(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeTrackingResponse.TimeTrackingResponseItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("hours")
        hoursAdapter.toJson(writer, value.hours)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TimeTrackingResponse.TimeTrackingResponseItem)"
}
