/*
 * Converts ShippingInfoResponse to and from JSON with Moshi, reading or writing an object with the
 * two keys initial and reissue and passing each nested object to the adapter Moshi supplies for
 * its type. fromJson takes the keys in any order and keeps each value in a nullable local. It
 * builds the data class only after the object is closed, so a missing or null block fails with a
 * JsonDataException instead of giving a partial result.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.wallet.account.model.ShippingInfoResponse.InitialResponse
import com.alleria.networking.impl.manager.wallet.account.model.ShippingInfoResponse.ReissueResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ShippingInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingInfoResponse>() {
    /**
     * selectName returns a key's index in this list, so initial is 0, reissue is 1 and any other
     * key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("initial", "reissue")

    private val initialResponseAdapter: JsonAdapter<InitialResponse> =
        moshi.adapter(InitialResponse::class.java, emptySet(), "initial")

    private val reissueResponseAdapter: JsonAdapter<ReissueResponse> =
        moshi.adapter(ReissueResponse::class.java, emptySet(), "reissue")

    override fun fromJson(reader: JsonReader): ShippingInfoResponse {
        var initial: InitialResponse? = null
        var reissue: ReissueResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> initial = initialResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("initial", "initial", reader)

                1 -> reissue = reissueResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reissue", "reissue", reader)

                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShippingInfoResponse(
            initial = initial ?: throw Util.missingProperty("initial", "initial", reader),
            reissue = reissue ?: throw Util.missingProperty("reissue", "reissue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initial")
        initialResponseAdapter.toJson(writer, value_.initial)
        writer.name("reissue")
        reissueResponseAdapter.toJson(writer, value_.reissue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShippingInfoResponse)"
}
