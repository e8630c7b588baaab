/*
 * Converts PayrollSettingsResponse to and from a JSON object with one recognised key, features,
 * which holds an array of strings. The field named stringAdapter is the adapter for the whole
 * List<String>, resolved once from Moshi at construction. fromJson reads keys until the object
 * ends, stores features, skips anything else, and then requires that the key was present. toJson
 * writes the list back under the same key.
 */
package com.alleria.networking.impl.manager.payroll.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class PayrollSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayrollSettingsResponse>() {

    override fun toString(): String = GeneratedAdapterNamer.buildWithCapacity(45, "GeneratedJsonAdapter(PayrollSettingsResponse)")

    override fun fromJson(reader: JsonReader): com.alleria.networking.impl.manager.payroll.model.PayrollSettingsResponse {
        // This remains null until features is read. A JSON null for it fails at once, and a
        // missing key fails when the model is built.
        var features: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    features = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "features",
                            "features",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {features: [a, b], extra: 1} returns features = [a, b], {features: []} gives an
        // empty list, and {} throws a missing-property error for features.
        return PayrollSettingsResponse(
            features = features ?: throw Util.missingProperty("features", "features", reader),
        )
    }


    /**
     * This is initialized at construction even though it is declared after fromJson, and index 0
     * here is the features branch.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("features")

    /**
     * This covers the whole array, and Moshi's String adapter handles each element.
     */
    private val stringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "features"
    )


    /**
     * Reads never produce a null response, so this write path only accepts the non-null values
     * that fromJson returns.
     */
    override fun toJson(writer: JsonWriter, value: com.alleria.networking.impl.manager.payroll.model.PayrollSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        stringAdapter.toJson(writer, value.features)
        writer.endObject()
    }
}
