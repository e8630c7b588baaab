/*
 * Parses the SSO validation envelope by finding the "data" name and delegating its object to the
 * adapter Moshi supplies for SsoValidationResponse. All other names are skipped. The wrapper's
 * property has no default, so no bit mask or reflective constructor is needed and the value is
 * simply required.
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SsoValidationResponseWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SsoValidationResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val ssoValidationResponseAdapter: JsonAdapter<SsoValidationResponseWrapper.SsoValidationResponse> =
        moshi.adapter(SsoValidationResponseWrapper.SsoValidationResponse::class.java, emptySet(),
            "ssoValidationResponse")

    override fun fromJson(reader: JsonReader): SsoValidationResponseWrapper {
        var ssoValidationResponse: SsoValidationResponseWrapper.SsoValidationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "data" fails at once with unexpectedNull, while a later
                // duplicate "data" replaces an earlier one.
                0 -> ssoValidationResponse = ssoValidationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoValidationResponse",
                    "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "data" reaches this point with a null local and fails with
        // missingProperty, after endObject has consumed the whole object.
        return SsoValidationResponseWrapper(
            ssoValidationResponse = ssoValidationResponse ?: throw Util.missingProperty("ssoValidationResponse", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoValidationResponseWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The inner adapter's output is nested under "data", the same shape fromJson expects.
        ssoValidationResponseAdapter.toJson(writer, value.ssoValidationResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoValidationResponseWrapper)"
}
