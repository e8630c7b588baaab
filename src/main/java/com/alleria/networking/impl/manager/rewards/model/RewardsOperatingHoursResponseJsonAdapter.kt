/*
 * Reads and writes RewardsOperatingHoursResponse, whose seven day properties are all nullable.
 * Every day key is optional: an absent key and an explicit JSON null both leave the property null,
 * and unknown keys are skipped, so even {} decodes to an object with every day null. toJson writes
 * all seven keys in week order starting with sunday.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RewardsOperatingHoursResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsOperatingHoursResponse>() {
    /**
     * Branch numbers in fromJson follow this order, from sunday 0 through saturday 6, so
     * reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sunday",
            "monday",
            "tuesday",
            "wednesday",
            "thursday",
            "friday",
            "saturday",
        )

    /**
     * Typed String? and used without null checks, so a JSON null passes straight through to the
     * day it belongs to.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sunday")

    override fun toString(): String = "GeneratedJsonAdapter(RewardsOperatingHoursResponse)"

    override fun fromJson(reader: JsonReader): RewardsOperatingHoursResponse {
        reader.beginObject()

        var sunday: String? = null
        var monday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        var thursday: String? = null
        var friday: String? = null
        var saturday: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a day key appears twice, the later value wins.
                0 -> sunday = stringAdapter.fromJson(reader)
                1 -> monday = stringAdapter.fromJson(reader)
                2 -> tuesday = stringAdapter.fromJson(reader)
                3 -> wednesday = stringAdapter.fromJson(reader)
                4 -> thursday = stringAdapter.fromJson(reader)
                5 -> friday = stringAdapter.fromJson(reader)
                6 -> saturday = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // No missing-property checks are needed, because the constructor accepts null for every
        // day.
        return RewardsOperatingHoursResponse(
            sunday = sunday,
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RewardsOperatingHoursResponse?,
    ) {
        // A null object cannot be written, so callers that need null support wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Days that are null are written as JSON null, and whether those pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("sunday")
        stringAdapter.toJson(writer, value.sunday)
        writer.name("monday")
        stringAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        stringAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday")
        stringAdapter.toJson(writer, value.wednesday)
        writer.name("thursday")
        stringAdapter.toJson(writer, value.thursday)
        writer.name("friday")
        stringAdapter.toJson(writer, value.friday)
        writer.name("saturday")
        stringAdapter.toJson(writer, value.saturday)
        writer.endObject()
    }
}
