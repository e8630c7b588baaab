/*
 * Converts ClaimAccountV3Request to and from JSON with two required string keys, kyc_reference_id
 * and ssn_last_four, read through a single shared String adapter. fromJson accepts the keys in any
 * order and ignores unknown ones, but a null or absent required value stops it with an exception
 * instead of producing an object.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class ClaimAccountV3RequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimAccountV3Request>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "kyc_reference_id",
        "ssn_last_four",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kycReferenceId")

    override fun toString() = "GeneratedJsonAdapter(ClaimAccountV3Request)"

    override fun fromJson(reader: JsonReader): ClaimAccountV3Request {
        reader.beginObject()
        var kycReferenceId: String? = null
        var ssnLastFour: String? = null

        while (reader.hasNext()) {
            // Index 0 is kyc_reference_id and 1 is ssn_last_four, following the order given to
            // JsonReaderOptions.of; reordering that list without changing these branches would
            // swap the fields.
            when (reader.selectName(options)) {
                0 -> kycReferenceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "kycReferenceId",
                    "kyc_reference_id",
                    reader,
                )
                1 -> ssnLastFour = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ssnLastFour",
                    "ssn_last_four",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key, including a nested object or array, is skipped
                    // whole, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ClaimAccountV3Request(
            kycReferenceId = kycReferenceId ?: throw Util.missingProperty(
                "kycReferenceId",
                "kyc_reference_id",
                reader,
            ),
            ssnLastFour = ssnLastFour ?: throw Util.missingProperty("ssnLastFour", "ssn_last_four", reader),
        )
    }

    /**
     * A null instance is rejected outright; both properties are non-null, so each write emits a
     * string.
     */
    override fun toJson(writer: JsonWriter, value_: ClaimAccountV3Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("kyc_reference_id")
        this.stringAdapter.toJson(writer, value_.kycReferenceId)

        writer.name("ssn_last_four")
        this.stringAdapter.toJson(writer, value_.ssnLastFour)

        writer.endObject()
    }
}
