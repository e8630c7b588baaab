/*
 * Moshi adapter for SpringErrorResponse. "status" is mandatory: a null value raises unexpectedNull
 * and a missing key raises missingProperty. Both are JsonDataException, which GenericErrorAdapter
 * catches to switch to the legacy format. The two optional strings are tracked in a bitmask. When
 * either is absent, a cached reflected defaults constructor builds the object. toJson writes all
 * three keys.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class SpringErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpringErrorResponse>() {
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SpringErrorResponse)")
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
        "reason_code")

    /**
     * Looked up for the primitive int type, matching the non-null responseCode property.
     */
    private val responseCodeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "responseCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "displayMessage")

    @Volatile
    private var constructor: Constructor<SpringErrorResponse>? = null

    public override fun fromJson(reader: JsonReader): SpringErrorResponse {
        var responseCode: Int? = null
        var displayMessage: String? = null
        var reasonCode: String? = null
        // Only bits 2 and 4 are tracked, because "status" has no default value. For example,
        // {"status":404,"message":"x"} gives -1 & ~2 = -3, which is not 6.inv() = -7, so
        // reasonCode is filled in by the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = responseCodeAdapter.fromJson(reader)
                    if (responseCode == null) {
                        throw unexpectedNull("responseCode", "status", reader)
                    }
                }
                1 -> {
                    displayMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    reasonCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional keys were present, so the primary constructor can be used directly.
        if (mask0 == 6.inv()) {
            @Suppress("UNCHECKED_CAST")
            return SpringErrorResponse(
                responseCode = responseCode ?: throw missingProperty("responseCode", "status",
                    reader),
                displayMessage = displayMessage,
                reasonCode = reasonCode,
            )
        } else {
            // The parameter types are the int status, the two strings, the int default mask and
            // the marker. responseCode is checked again below because "status" may never have
            // appeared.
            val localConstructor = this.constructor ?: SpringErrorResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,  String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return localConstructor.newInstance(
                responseCode ?: throw missingProperty("responseCode", "status", reader),
                displayMessage,
                reasonCode,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: SpringErrorResponse?) {
        if (value == null) {
            // Writing null is rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.displayMessage)
        writer.name("reason_code")
        stringAdapter.toJson(writer, value.reasonCode)
        writer.endObject()
    }
}
