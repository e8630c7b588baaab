/*
 * Reads and writes SsoErrorResponse JSON through Moshi, taking only the "error" name and skipping
 * all others. Unlike the locations adapter, it accepts a JSON null for "error" and stores it as
 * null. A bit mask tracks whether the key appeared at all. If the key is absent, a cached defaults
 * constructor applies the property's null default.
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SsoErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SsoErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    /**
     * Typed as nullable String, so a null result from fromJson is stored as is and raises no
     * exception here.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<SsoErrorResponse>? = null

    override fun fromJson(reader: JsonReader): SsoErrorResponse {
        var error: String? = null
        // Bit 0 is cleared once "error" has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                    // Repeated "error" keys overwrite one another, so the last one wins while the
                    // mask stays at -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Taken whenever the key appeared, even if its value was null, because the mask records
        // presence rather than the value.
        if (mask0 == 0xfffffffe.toInt()) {
            return SsoErrorResponse(
                error = error,
            )
        }
        // Use the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<SsoErrorResponse> = this.constructorRef
            ?: SsoErrorResponse::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when "error" never appeared; mask -1 asks for the default, which is null,
        // the same value a present null would give.
        return localConstructor.newInstance(error, mask0, null)
    }

    /**
     * The "error" key is written in every case; what follows it for a null value is left to
     * stringAdapter.
     */
    override fun toJson(writer: JsonWriter, value: SsoErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoErrorResponse)"
}
