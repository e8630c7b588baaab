/*
 * Decodes a response envelope into ApiResponse<T> as data plus meta, data only, or meta only. A
 * peeked reader scans the top-level object and keeps the raw "data" JSON (unless it is null) and
 * the raw "meta" JSON as strings, leaving the real reader untouched. Each string is then decoded
 * with dataAdapter or with the MetadataResponse adapter. When no data decodes, the whole body is
 * tried directly as T, and a meta-only result comes back only if that attempt throws.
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
import apiresponse.ResponseData
import apiresponse.ResponseDataAndMeta
import app.network.meta.ResponseJustMeta
import java.nio.charset.Charset

class GenericResponseAdapter<T : Any>(
    private val dataAdapter: JsonAdapter<T>,
    private val moshi: Moshi,
) : JsonAdapter<ApiResponse<T>>() {
    private val options = JsonReader.Options.of("data", "meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ApiResponse<T>? {
        // Scan a peeked copy so the original reader still points at the whole value
        val peekReader = reader.peekJson()
        var responseData: String? = null
        var data: String? = null
        var parsed = false

        try {
            peekReader.beginObject()
            while (peekReader.hasNext()) {
                when (peekReader.selectName(options)) {
                    // nextNull consumes a JSON null. For any other value it throws
                    // JsonDataException without consuming, so the catch reads the value's raw text
                    // instead.
                    0 -> try {
                        peekReader.nextNull<Nothing>()
                    } catch (_: JsonDataException) {
                        data = peekReader.nextSource().readString(Charset.defaultCharset())
                    }

                    1 -> responseData = peekReader.nextSource().readString(Charset.defaultCharset())
                    else -> {
                        peekReader.skipName()
                        peekReader.skipValue()
                    }
                }
            }
            peekReader.endObject()
            // parsed becomes true only after the whole object closes. A top-level non-object or a
            // malformed body leaves it false.
            parsed = true
        } catch (_: Exception) { }

        if (!parsed) {
            peekReader.skipValue()
        }

        val d = data?.let {
            try {
                dataAdapter.fromJson(it)
            } catch (_: JsonDataException) {
                null
            }
        }
        val r = responseData?.let {
            try {
                moshi.adapter(MetadataResponse::class.java).fromJson(it)
            } catch (_: JsonDataException) {
                null
            }
        }

        // For example, {"data":{…},"meta":{"code":200}} gives ResponseDataAndMeta. {"data":{…}}
        // alone gives ResponseData. {"data":null,"meta":{…}} goes to the fallback branch.
        return if (d != null) {
            reader.skipValue()
            if (r != null) {
                ResponseDataAndMeta(d, r)
            } else {
                ResponseData(d)
            }
        } else {
            // The fallback treats the body itself as T, which covers bodies with no "data"/"meta"
            // envelope.
            try {
                val body = dataAdapter.fromJson(reader.peekJson())
                body?.let {
                    reader.skipValue()
                    ResponseData(it)
                }
            } catch (e: JsonDataException) {
                // Only a JsonDataException leads here. The result is ResponseJustMeta when meta
                // decoded, otherwise null.
                reader.skipValue()
                r?.let(::ResponseJustMeta)
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        writer.value(value.toString())
    }
}
