package com.alleria.networking.impl.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class ZonedDateTimeJsonAdapter : JsonAdapter<ZonedDateTime>() {
    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: ZonedDateTime?,
    ) {
        // The value is written with its zone id, for example "2024-03-05T10:00Z" or
        // "2024-03-05T10:00+02:00[Europe/Paris]".
        writer.value(value?.toString())
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ZonedDateTime? {
        // Handle null values
        if (reader.peek() == JsonReader.Token.NULL) {
            // This consumes the null token so the reader moves past it before null is returned.
            return reader.nextNull<Nothing>()
        }

        val time = ZonedDateTime.parse(reader.nextString())
        // If the deserialized time is in UTC, convert to the system timezone.
        // This has no effect if the string is in any other time.
        return if (time.zone == ZoneOffset.UTC) {
            // The instant is kept and only the zone changes, so "10:00Z" read on a device set to
            // UTC+2 becomes 12:00+02:00.
            time.withZoneSameInstant(ZoneId.systemDefault())
        } else {
            time
        }
    }
}
