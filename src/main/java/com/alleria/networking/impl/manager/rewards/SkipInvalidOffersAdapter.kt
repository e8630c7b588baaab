package com.alleria.networking.impl.manager.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a JSON array of offers with [elementAdapter], leaving out each offer that does not parse
 * (an unknown enum value, a missing field) instead of failing the whole list.
 */
class SkipInvalidOffersAdapter(private val elementAdapter: JsonAdapter<Any>) : JsonAdapter<List<Any>>() {

    override fun fromJson(reader: JsonReader): List<Any>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val offers = ArrayList<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            val element = reader.peekJson()
            try {
                elementAdapter.fromJson(element)?.let { offers.add(it) }
            } catch (e: JsonDataException) {
                // The invalid offer is skipped below.
            } finally {
                element.close()
            }
            reader.skipValue()
        }
        reader.endArray()
        return offers
    }

    override fun toJson(writer: JsonWriter, value: List<Any>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
