/*
 * Converts CardProgramTypeResponse to and from a JSON object with a single "type" key, and hands
 * the value to a ProgramType adapter obtained from Moshi. fromJson scans every key, keeps the
 * matching value and skips the rest, then builds the response once the object is closed. toJson
 * writes that one field back.
 */
package com.alleria.networking.impl.manager.cardprogram.model

import app.wallet4.CustomerType as ProgramType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardProgramTypeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardProgramTypeResponse>() {
    /**
     * Index 0 of these options is what the when branch in fromJson matches, so the two must stay
     * in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type")

    private val programTypeAdapter: JsonAdapter<ProgramType> =
        moshi.adapter(ProgramType::class.java, emptySet(), "programType")

    override fun fromJson(reader: JsonReader): CardProgramTypeResponse {
        var programType: ProgramType? = null
        reader.beginObject()
        // Unknown keys give -1 and are skipped with their values. A repeated "type" key overwrites
        // the earlier one.
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A present but null "type" throws here rather than falling back. For example, {}
            // yields CONSUMER, while {"type": null} fails.
            0 -> programType = programTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("programType", "type", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A missing "type" falls back to the constructor's default
        return if (programType == null) {
            CardProgramTypeResponse()
        } else {
            CardProgramTypeResponse(programType = programType)
        }
    }

    override fun toJson(writer: JsonWriter, value: CardProgramTypeResponse?) {
        // Null can't be written directly, so callers need a nullSafe() wrapper for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        programTypeAdapter.toJson(writer, value.programType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardProgramTypeResponse)"
}
