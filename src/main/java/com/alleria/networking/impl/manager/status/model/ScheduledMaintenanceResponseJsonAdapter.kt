/*
 * Converts ScheduledMaintenanceResponse to and from JSON, keeping the snake_case key names
 * declared on the model. fromJson reads keys in any order into nullable locals, delegates each
 * value to its child adapter and checks that every field is present only after endObject. The
 * components list reuses whatever List<ComponentResponse> adapter Moshi supplies, so it nests
 * ComponentResponseJsonAdapter-style parsing for each element. toJson writes all five keys in a
 * fixed order. Unknown keys are skipped on read and are therefore lost on write.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.parcel10.ScheduleType

internal class ScheduledMaintenanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledMaintenanceResponse>() {
    /**
     * The position of each name here is the branch number in fromJson's when. Reordering this list
     * without renumbering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "scheduled_for", "scheduled_until", "status", "components")
    /**
     * One String adapter serves id, scheduled_for and scheduled_until; the dates stay raw strings
     * and are not parsed.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val statusAdapter: JsonAdapter<ScheduleType> =
            moshi.adapter(ScheduleType::class.java, emptySet(), "status")
    private val componentsAdapter: JsonAdapter<List<ComponentResponse>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, ComponentResponse::class.java),
                    emptySet(), "components")
    override fun fromJson(reader: JsonReader): ScheduledMaintenanceResponse {
        reader.beginObject()
        var id: String? = null
        var scheduledFor: String? = null
        var scheduledUntil: String? = null
        var status: ScheduleType? = null
        var components: List<ComponentResponse>? = null
        while (reader.hasNext()) {
            // selectName does not consume an unmatched name, so the -1 branch must call skipName
            // before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once with an unexpected-null error
                    // naming both the Kotlin and the JSON name, while an absent key is caught
                    // later as missing.
                    id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    scheduledFor = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scheduledFor", "scheduled_for", reader)
                }
                2 -> {
                    scheduledUntil = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scheduledUntil", "scheduled_until", reader)
                }
                3 -> {
                    status = statusAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                }
                4 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("components", "components", reader)
                }
            }
        }
        // The object must be fully consumed before the checks below, so the reader sits after this
        // object when any error is raised.
        reader.endObject()
        // The checks run in constructor order. For example, an object holding only "status"
        // reports "id" as missing first.
        return ScheduledMaintenanceResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                scheduledFor = scheduledFor ?: throw
                Util.missingProperty("scheduledFor", "scheduled_for", reader),
                scheduledUntil = scheduledUntil ?: throw
                Util.missingProperty("scheduledUntil", "scheduled_until", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                components = components ?: throw
                Util.missingProperty("components", "components", reader))
    }
    override fun toJson(writer: JsonWriter, value: ScheduledMaintenanceResponse?) {
        // Null input is refused here rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the model's declared order, which is independent of the order they
        // had on input.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("scheduled_for")
        stringAdapter.toJson(writer, value.scheduledFor)
        writer.name("scheduled_until")
        stringAdapter.toJson(writer, value.scheduledUntil)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ScheduledMaintenanceResponse)"
}
