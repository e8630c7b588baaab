/*
 * Turns an error response body into ErrorInfo by trying two body shapes in turn. It first decodes
 * a peeked copy of the value as SpringErrorResponse. If that works, the real reader skips the
 * value and a SpringError is built from the status, message and reason code. If the peek throws
 * JsonDataException, the real reader walks the object and keeps only the raw "meta" JSON, which is
 * decoded as MetadataResponse and wrapped as a LegacyError. Serializing writes only the value's
 * toString.
 */
package com.alleria.networking.impl.response.jsonadapter

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.impl.response.model.MetadataResponse
import com.alleria.networking.impl.response.model.SpringErrorResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import app.models.ErrorInfo
import app.models.LegacyError
import app.models.SpringError
import java.nio.charset.Charset

class GenericErrorAdapter(private val moshi: Moshi) : JsonAdapter<ErrorInfo>() {
    private val options = JsonReader.Options.of("meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ErrorInfo? {
        // try SpringError response format first
        try {
            // peekJson reads ahead without moving the real reader, so a failed attempt still
            // leaves the whole value for the legacy path. SpringErrorResponseJsonAdapter throws
            // JsonDataException when "status" is missing or null, and that exception lands in the
            // catch below.
            val errorResponse =
                moshi.adapter(SpringErrorResponse::class.java).fromJson(reader.peekJson())
            if (errorResponse != null) {
                val statusCode = errorResponse.responseCode
                // The peek did not advance the real reader, so the Spring body must be consumed
                // here before returning.
                reader.skipValue()

                // A blank message becomes null. For example, "message": "  " gives an error with
                // no message text.
                val springResponseDescription = DialogContent.Error(
                    message = errorResponse.displayMessage?.ifBlank { null }?.let(StringOrResValue::StringValue),
                    responseCode = statusCode,
                )

                return SpringError(
                    statusCode,
                    springResponseDescription,
                    errorResponse.reasonCode,
                )
            }
        } catch (_: JsonDataException) {
            // Not a Spring error, fall through to legacy format
        }

        // Fall back to legacy response format
        var metaContentJson: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextSource copies the meta subtree as raw JSON text, so it can be decoded
                // afterwards with its own adapter.
                0 -> metaContentJson = reader.nextSource().readString(Charset.defaultCharset())
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If there is no "meta" key, or its content fails to decode, meta is null and the method
        // returns null.
        val meta = metaContentJson?.let {
            try {
                moshi.adapter(MetadataResponse::class.java).fromJson(it)
            } catch (_: JsonDataException) {
                null
            }
        }

        return meta?.let {
            val statusCode = meta.statusCode
            // statusCode is 500 when the meta has no "code". Blank title and detail become null,
            // as in the Spring branch.
            LegacyError(
                statusCode,
                DialogContent.Error(
                    meta.errorTitle?.ifBlank { null }?.let(StringOrResValue::StringValue),
                    meta.errorDetail?.ifBlank { null }?.let(StringOrResValue::StringValue),
                    statusCode,
                ),
                meta.phoneLastFour,
            )
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ErrorInfo?) {
        // Writes value.toString() as a single JSON string, not as an object.
        writer.value(value.toString())
    }
}
