/*
 * Converts java.time.LocalDate to and from its ISO-8601 string form for Moshi. A null value is
 * written as JSON null, and a JSON null is read back as null.
 */
package com.alleria.networking.impl.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: LocalDate?,
    ) {
        writer.value(value?.toString())
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        // Handle null values
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Nothing>()
        }

        // LocalDate.parse accepts only the ISO date form, so any other string throws
        // DateTimeParseException out of fromJson.
        return LocalDate.parse(reader.nextString())
    }
}
