/*
 * Converts the Setup payload between JSON and objects with Moshi. fromJson reads one object, keeps
 * only the "requirements" key and passes its array to a list adapter that Moshi resolves for
 * SetupRequirement. toJson writes that single key back through the same requirementsAdapter, which
 * the constructor builds once.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class QualificationsResponse_SetupJsonAdapter(moshi: Moshi) : JsonAdapter<Setup>() {
    /**
     * selectName returns the index of a key in this table, so 0 means "requirements" and -1 means
     * any other key.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("requirements")
    private val requirementsAdapter: JsonAdapter<List<Setup.SetupRequirement>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                Setup.SetupRequirement::class.java), emptySet(), "requirements")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup").append(')')
     }

    override fun fromJson(reader: JsonReader): Setup {
        var requirements: List<Setup.SetupRequirement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for requirements fails at once rather than leaving the field unset.
                0 -> requirements =
                    requirementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirements", "requirements",
                            reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, requirements is still null here and parsing fails with a
        // missing-property error. An empty array passes as an empty list.
        return Setup(
          requirements = requirements ?: throw Util.missingProperty("requirements", "requirements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Setup?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("requirements")
        requirementsAdapter.toJson(writer, value_.requirements)
        writer.endObject()
    }
}
