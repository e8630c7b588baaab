/*
 * Converts the top-level ScheduledMaintenancesResponse object to and from JSON. fromJson looks
 * only for "scheduled_maintenances" and hands the array to a list adapter that Moshi resolves for
 * ScheduledMaintenanceResponse elements. Any other top-level key is skipped, and the single field
 * is checked for presence after the object closes.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ScheduledMaintenancesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledMaintenancesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scheduled_maintenances")
    /**
     * The last argument is the Kotlin property name, which Moshi uses when it reports errors from
     * this adapter.
     */
    private val listAdapter: JsonAdapter<List<ScheduledMaintenanceResponse>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            ScheduledMaintenanceResponse::class.java), emptySet(),
                    "scheduledMaintenanceResponses")
    override fun fromJson(reader: JsonReader): ScheduledMaintenancesResponse {
        reader.beginObject()
        var scheduledMaintenanceResponses: List<ScheduledMaintenanceResponse>? = null
        while (reader.hasNext()) {
            // An unknown key yields -1, and both its name and its value are skipped, so extra
            // top-level fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null array fails here. An empty array [] is accepted and yields
                    // an empty list.
                    scheduledMaintenanceResponses = listAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scheduledMaintenanceResponses",
                            "scheduled_maintenances", reader)
                }
            }
        }
        reader.endObject()
        // A body such as {} reaches this point with the local still null and throws a
        // missing-property error.
        return ScheduledMaintenancesResponse(
                scheduledMaintenanceResponses = scheduledMaintenanceResponses ?: throw
                Util.missingProperty("scheduledMaintenanceResponses", "scheduled_maintenances",
                        reader))
    }
    override fun toJson(writer: JsonWriter, value: ScheduledMaintenancesResponse?) {
        // This adapter does not write null; the value must be wrapped with nullSafe when null has
        // to be emitted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheduled_maintenances")
        listAdapter.toJson(writer, value.scheduledMaintenanceResponses)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ScheduledMaintenancesResponse)"
}
