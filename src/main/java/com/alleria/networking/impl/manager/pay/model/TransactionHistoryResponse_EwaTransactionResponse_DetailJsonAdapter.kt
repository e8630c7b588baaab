/*
 * Converts one Detail entry to and from a JSON object with "message", "type" and "date". The two
 * required strings share one String adapter, while date goes through a ZonedDateTime adapter
 * obtained from Moshi. Moshi has no built-in adapter for java.time types, so the Moshi passed in
 * must have one registered, and both lookups run when this adapter is constructed. fromJson
 * accepts keys in any order and ignores unknown ones. It keeps whatever the date adapter returns,
 * including null, and leaves date null when the key is absent.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@OptIn(ExperimentalStdlibApi::class)
class TransactionHistoryResponse_EwaTransactionResponse_DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse.EwaTransactionResponse.Detail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Declared nullable because the code stores a null result for date without a check; the text
     * format it accepts is decided by the registered adapter.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "date")

    override fun fromJson(reader: JsonReader): TransactionHistoryResponse.EwaTransactionResponse.Detail {
        var message: String? = null
        var type: String? = null
        var date: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> date = zonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // message and type are checked for absence here, so a Detail without "type" fails even if
        // message and date were read.
        return TransactionHistoryResponse.EwaTransactionResponse.Detail(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            date = date
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TransactionHistoryResponse.EwaTransactionResponse.Detail?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("date")
        zonedDateTimeAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TransactionHistoryResponse.EwaTransactionResponse.Detail)"
}
