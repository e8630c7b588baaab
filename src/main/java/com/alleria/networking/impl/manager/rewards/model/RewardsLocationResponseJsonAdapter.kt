/*
 * Converts RewardsLocationResponse to and from JSON and hands the nested address and coordinates
 * objects to their own adapters, obtained from Moshi. fromJson accepts a missing or null address
 * but requires coordinates. toJson writes address before coordinates.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsLocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsLocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "coordinates")

    /**
     * Typed nullable, so a JSON null address passes through as null without an error.
     */
    private val nullableRewardsAddressResponseAdapter: JsonAdapter<RewardsAddressResponse?> =
        moshi.adapter(RewardsAddressResponse::class.java, emptySet(), "address")

    private val rewardsCoordinatesResponseAdapter: JsonAdapter<RewardsCoordinatesResponse> =
        moshi.adapter(RewardsCoordinatesResponse::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): RewardsLocationResponse {
        var address: RewardsAddressResponse? = null
        var coordinates: RewardsCoordinatesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // For an unknown key, both the name and its value, however deeply nested, are
                    // skipped.
                    reader.skipValue()
                }
                0 -> address = nullableRewardsAddressResponseAdapter.fromJson(reader)
                // coordinates present as JSON null fails here; coordinates absent fails only after
                // the object closes.
                1 -> coordinates = rewardsCoordinatesResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
            }
        }
        reader.endObject()

        // Example: an object holding only a null address throws missingProperty for coordinates,
        // while one holding only coordinates builds with address null.
        return RewardsLocationResponse(
            address = address,
            coordinates = coordinates
                ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsLocationResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // address is always named. When it is null, Moshi's writer emits null, or drops the name
        // when serializeNulls is off.
        writer.name("address")
        nullableRewardsAddressResponseAdapter.toJson(writer, value.address)
        writer.name("coordinates")
        rewardsCoordinatesResponseAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsLocationResponse)"
}
