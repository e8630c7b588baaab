/*
 * Reads a body whose payload is ignored and keeps only its "meta" object. Unlike the generic
 * adapter, it consumes the real reader directly without peeking. It returns ResponseJustMeta when
 * meta decodes and ResponseEmpty in every other case, so the result is never null.
 */
package com.alleria.networking.impl.response.jsonadapter

import com.alleria.networking.impl.response.model.MetadataResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import apiresponse.ApiResponse
import apiresponse.ResponseEmpty
import app.network.meta.ResponseJustMeta
import java.io.EOFException
import java.nio.charset.Charset

class GenericResponseUnitAdapter(private val moshi: Moshi) : JsonAdapter<ApiResponse<*>>() {
    private val options = JsonReader.Options.of("meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ApiResponse<*> {
        var responseMetaJson: String? = null

        // Catching EOFException lets an empty body produce ResponseEmpty. Other exceptions
        // propagate to the caller.
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A JSON null meta is consumed, and responseMetaJson stays null.
                    0 -> try {
                        reader.nextNull<Unit>()
                    } catch (_: JsonDataException) {
                        responseMetaJson = reader.nextSource().readString(Charset.defaultCharset())
                    }

                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
        } catch (_: EOFException) { }

        val responseMeta = responseMetaJson?.let {
            try {
                moshi.adapter(MetadataResponse::class.java).fromJson(it)
            } catch (_: JsonDataException) {
                null
            }
        }

        // A meta that fails to decode also falls back to ResponseEmpty.
        return responseMeta?.let(::ResponseJustMeta) ?: ResponseEmpty
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiResponse<*>?) {
        writer.value(value.toString())
    }
}
