/*
 * Maps StoreLocationsResponse to and from JSON with Moshi's streaming API. Required string keys go
 * through an adapter whose null result raises an error. state, postal_code and metadata go through
 * adapters whose null is kept. fromJson gathers values in any key order, skips unknown keys and
 * checks presence only for the required fields; toJson writes all eight keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreLocationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationsResponse>() {
    /**
     * selectName returns the index into this list, 0 to 7, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address",
        "city" ,"state" ,"postal_code", "latitude", "longitude",
        "metadata"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Same String lookup as stringAdapter, held under a nullable type so that state and
     * postal_code keep a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "state")

    /**
     * Decodes metadata as a JSON object of string keys to string values; a JSON null leaves
     * metadata null.
     */
    private val metadataAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, String::class.java), emptySet(), "metadata")

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(StoreLocationsResponse)") }

    override fun fromJson(reader: JsonReader): StoreLocationsResponse {
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var metadata: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys reject an explicit null here, before the missing-key check at
                // construction.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                // Optional keys keep whatever the adapter returns, so a JSON null and an absent
                // key both end as null, with no error.
                3 -> state = nullableStringAdapter.fromJson(reader)
                4 -> postalCode = nullableStringAdapter.fromJson(reader)
                5 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                    "latitude", reader)
                6 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                    "longitude", reader)
                7 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five required fields are checked; for example an object with just name,
        // address, city, latitude and longitude builds with state, postalCode and metadata all
        // null.
        return StoreLocationsResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state,
            postalCode = postalCode,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            metadata = metadata
        )
    }

    /**
     * Keys are written in the same order as options, including optional ones whose value is null;
     * the writer's settings decide how that null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: StoreLocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
