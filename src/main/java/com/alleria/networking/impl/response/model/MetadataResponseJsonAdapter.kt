/*
 * Moshi adapter for MetadataResponse. fromJson records which of the four keys it saw by clearing
 * one bit of mask0 per key. If all four appeared, it calls the primary constructor. Otherwise it
 * calls the defaults constructor through reflection, so each unseen parameter takes its Kotlin
 * default. That reflected constructor is looked up once and cached in a volatile field. toJson
 * writes all four keys in a fixed order.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MetadataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetadataResponse>() {
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MetadataResponse)")
    }

    /**
     * Option indices 0–3 must stay in the same order as the when branches and mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "errorTitle",
        "errorDetail", "phoneLastFour")

    /**
     * Uses the boxed Integer type so that a JSON null "code" decodes to null instead of failing.
     */
    private val responseCodeAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "responseCode")

    /**
     * One nullable String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "errorTitle")

    /**
     * Volatile makes a constructor cached on one thread visible to other threads. A race only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructor: Constructor<MetadataResponse>? = null

    public override fun fromJson(reader: JsonReader): MetadataResponse {
        var responseCode: Int? = null
        var errorTitle: String? = null
        var errorDetail: String? = null
        var phoneLastFour: String? = null
        // Starts with all bits set, and bit i is cleared when key i is read. For example, seeing
        // only "code" and "errorDetail" gives -1 & ~1 & ~4 = -6. That is not 15.inv() = -16, so
        // the reflective path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = responseCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errorTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorDetail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    phoneLastFour = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key was present, so no default is needed.
        if (mask0 == 15.inv()) {
            @Suppress("UNCHECKED_CAST")
            return MetadataResponse(
                responseCode = responseCode,
                errorTitle = errorTitle,
                errorDetail = errorDetail,
                phoneLastFour = phoneLastFour,
            )
        } else {
            // The parameter types are the four fields, then an int bitmask whose set bits mark
            // parameters to default, then the constructor marker. The marker argument is passed as
            // null.
            val localConstructor = this.constructor ?: MetadataResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,  String::class.java,  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return localConstructor.newInstance(
                responseCode,
                errorTitle,
                errorDetail,
                phoneLastFour,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: MetadataResponse?) {
        if (value == null) {
            // The adapter is not null-safe. Callers that may pass null must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.name("errorTitle")
        stringAdapter.toJson(writer, value.errorTitle)
        writer.name("errorDetail")
        stringAdapter.toJson(writer, value.errorDetail)
        writer.name("phoneLastFour")
        stringAdapter.toJson(writer, value.phoneLastFour)
        writer.endObject()
    }
}
