/*
 * Reads and writes EbtCardAccountResponse as a JSON object with card, has_free_balance_check and
 * usage keys. Each value is delegated to an adapter taken from the Moshi instance passed in.
 * Reading gathers fields in any key order into nullable locals, then builds the response only
 * after endObject, so missing keys are reported once the whole object is consumed. Writing emits
 * all three keys in a fixed order and rejects a null value.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EbtCardAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EbtCardAccountResponse>() {

    /**
     * The position of each name here is the number selectName returns, so the order must match the
     * when branches below.
     */
    private val options = JsonReader.Options.of("card", "has_free_balance_check", "usage")
    private val cardAdapter: JsonAdapter<EbtCardAccountResponse.EbtCardResponse> =
        moshi.adapter(EbtCardAccountResponse.EbtCardResponse::class.java, emptySet(), "card")
    private val hasFreeBalanceCheckAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasFreeBalanceCheck")
    private val usageAdapter: JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse> =
        moshi.adapter(EbtCardAccountResponse.EbtCardUsageResponse::class.java, emptySet(), "usage")

    override fun fromJson(reader: JsonReader): EbtCardAccountResponse {
        reader.beginObject()
        var card: EbtCardAccountResponse.EbtCardResponse? = null
        var hasFreeBalanceCheck: Boolean? = null
        var usage: EbtCardAccountResponse.EbtCardUsageResponse? = null
        // A repeated key overwrites the earlier value. Unknown keys are skipped together with
        // their values, including nested objects.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the three keys throws here. This is distinct from the
                    // missing-property error raised when a key never appears.
                    card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card", reader)
                }

                1 -> {
                    hasFreeBalanceCheck = hasFreeBalanceCheckAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasFreeBalanceCheck", "has_free_balance_check", reader)
                }

                2 -> {
                    usage = usageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage", reader)
                }
            }
        }
        // The also block returns the built object straight out of fromJson. Absent fields are
        // checked in card, flag, usage order, so only the first one missing is reported.
        reader.endObject().also {
            return EbtCardAccountResponse(
                card = card ?: throw Util.missingProperty("card", "card", reader),
                hasFreeBalanceCheck = hasFreeBalanceCheck ?: throw Util.missingProperty("hasFreeBalanceCheck", "has_free_balance_check", reader),
                usage = usage ?: throw Util.missingProperty("usage", "usage", reader),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EbtCardAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("has_free_balance_check")
        hasFreeBalanceCheckAdapter.toJson(writer, value.hasFreeBalanceCheck)
        writer.name("usage")
        usageAdapter.toJson(writer, value.usage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EbtCardAccountResponse)"
}
