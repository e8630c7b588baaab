/*
 * Converts InNetworkAtmFeeInfoResponse to and from a JSON object using Moshi's streaming reader
 * and writer. fromJson gathers each known key into a nullable local and skips unknown keys. It
 * builds the response only after the object closes, so key order does not matter. A JSON null for
 * a field throws at once, while an absent key throws after the object ends. toJson always writes
 * all three keys in a fixed order and rejects a null value.
 */
package com.alleria.networking.impl.manager.atmfee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InNetworkAtmFeeInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InNetworkAtmFeeInfoResponse>() {
    /**
     * The position of each name is the branch number that selectName returns below, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free_in_network", "current_in_network_count", "in_network_fee")

    /**
     * One int adapter serves all three fields, even though it was looked up with the first field's
     * name.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "freeInNetwork")

    override fun toString(): String = "GeneratedJsonAdapter(InNetworkAtmFeeInfoResponse)"

    override fun fromJson(reader: JsonReader): InNetworkAtmFeeInfoResponse {
        var freeInNetwork: Int? = null
        var currentInNetworkCount: Int? = null
        var inNetworkFee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key.
            // A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    freeInNetwork =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("freeInNetwork", "free_in_network", reader)
                1 ->
                    currentInNetworkCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentInNetworkCount", "current_in_network_count", reader)
                2 ->
                    inNetworkFee =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inNetworkFee", "in_network_fee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, including nested objects, so the next hasNext sees a name again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"free_in_network":4,"in_network_fee":250} parses both fields but still fails
        // here, because current_in_network_count is still null.
        return InNetworkAtmFeeInfoResponse(
            freeInNetwork = freeInNetwork ?: throw Util.missingProperty("freeInNetwork", "free_in_network", reader),
            currentInNetworkCount =
                currentInNetworkCount
                    ?: throw Util.missingProperty(
                        "currentInNetworkCount",
                        "current_in_network_count",
                        reader,
                    ),
            inNetworkFee =
                inNetworkFee
                    ?: throw Util.missingProperty(
                        "inNetworkFee",
                        "in_network_fee",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InNetworkAtmFeeInfoResponse?,
    ) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; a caller that needs null output
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_in_network")
        intAdapter.toJson(writer, value.freeInNetwork)
        writer.name("current_in_network_count")
        intAdapter.toJson(writer, value.currentInNetworkCount)
        writer.name("in_network_fee")
        intAdapter.toJson(writer, value.inNetworkFee)
        writer.endObject()
    }
}
