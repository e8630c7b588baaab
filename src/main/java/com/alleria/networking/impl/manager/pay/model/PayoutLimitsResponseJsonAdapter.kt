/*
 * Converts PayoutLimitsResponse to and from JSON with Moshi. fromJson walks the object's keys
 * once, stores each limit in a nullable local, skips keys it does not know, and builds the
 * response only after the closing brace, so key order does not matter. toJson writes daily_limit
 * then period_limit. A single Long adapter handles both fields.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayoutLimitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutLimitsResponse>() {
    /**
     * Positions here set the branch numbers below: 0 is daily_limit and 1 is period_limit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("daily_limit", "period_limit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "dailyLimit")

    public override fun fromJson(reader: JsonReader): PayoutLimitsResponse {
        var dailyLimit: Long? = null
        var periodLimit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once; a repeated key overwrites the earlier
                    // value.
                    dailyLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyLimit",
                            "daily_limit", reader)
                }

                1 -> {
                    periodLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodLimit",
                            "period_limit", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, naming both the
        // property and the JSON key.
        return PayoutLimitsResponse(
            dailyLimit = dailyLimit ?: throw Util.missingProperty("dailyLimit", "daily_limit", reader),
            periodLimit = periodLimit ?: throw Util.missingProperty("periodLimit", "period_limit",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: PayoutLimitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daily_limit")
        longAdapter.toJson(writer, value.dailyLimit)
        writer.name("period_limit")
        longAdapter.toJson(writer, value.periodLimit)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the returned label, used to presize the builder.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PayoutLimitsResponse").append(')') }
}
