/*
 * Converts GalveMexOfferItemResponse to and from a two-key JSON object, handing "type" to a
 * BenefitsOfferType adapter and "url" to a String adapter. Both adapters are fetched from Moshi
 * once per instance. fromJson accepts the keys in any order, collects each into a nullable local
 * and skips unknown keys, then checks both after the object closes. toJson always writes "type"
 * before "url".
 */
package com.alleria.networking.impl.manager.galvemex.model

import benefits.BenefitsOfferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalveMexOfferItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalveMexOfferItemResponse>() {
    /**
     * Indexes 0 and 1 map to the when branches below, so reordering these names means reordering
     * the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "url")

    private val galveMexOfferTypeAdapter: JsonAdapter<BenefitsOfferType> =
        moshi.adapter(BenefitsOfferType::class.java, emptySet(), "galveMexOfferType")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): GalveMexOfferItemResponse {
        var galveMexOfferType: BenefitsOfferType? = null
        var url: String? = null
        reader.beginObject()
        // Example: {"url": "u", "type": T, "x": 1} returns 1 for "url", 0 for "type" and -1 for
        // "x", so key order doesn't matter.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> galveMexOfferType = galveMexOfferTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("galveMexOfferType", "type", reader)
            1 -> url = urlAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("url", "url", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so if both keys are absent the "type" check runs first
        // and its error is the one reported.
        return GalveMexOfferItemResponse(
            galveMexOfferType = galveMexOfferType
                ?: throw Util.missingProperty("galveMexOfferType", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GalveMexOfferItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        galveMexOfferTypeAdapter.toJson(writer, value.galveMexOfferType)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalveMexOfferItemResponse)"
}
