/*
 * Converts TimeTrackingResponse to and from JSON, passing the tracked_times array to a Moshi list
 * adapter for TimeTrackingResponseItem. fromJson skips every other key. Because the field is
 * nullable, neither a missing key nor a JSON null is an error, and both give a null list.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.TimeTrackingResponse.TimeTrackingResponseItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class TimeTrackingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeTrackingResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("tracked_times")
    private val timeTrackingAdapter: JsonAdapter<List<TimeTrackingResponseItem>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                TimeTrackingResponseItem::class.java), emptySet(), "timeTracking")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TimeTrackingResponse").append(')')
     }

    override fun fromJson(reader: JsonReader): TimeTrackingResponse {
        var timeTracking: List<TimeTrackingResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required fields in the other adapters, there is no null check here.
                // Whatever the list adapter returns, null included, is stored as is.
                0 -> timeTracking = timeTrackingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeTrackingResponse(
          timeTracking = timeTracking
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeTrackingResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tracked_times")
        // The key is always named, and a null list is handed to the adapter to write.
        timeTrackingAdapter.toJson(writer, value_.timeTracking)
        writer.endObject()
    }
}
