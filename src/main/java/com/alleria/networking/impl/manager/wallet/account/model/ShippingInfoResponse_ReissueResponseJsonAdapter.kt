/*
 * Maps the ReissueResponse block to and from JSON, using the same shape as the initial block: an
 * expedited flag and a business-day range. fromJson accepts the two keys in any order and skips
 * anything else. It builds the data class after the closing brace only when both values were read;
 * otherwise Util.missingProperty raises a JsonDataException. Writing reverses this with a fixed
 * key order and hands the nested range to the adapter Moshi returns for
 * ShippingTimeBusinessDayRange.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ShippingInfoResponse_ReissueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingInfoResponse.ReissueResponse>() {

    /**
     * A key's position in this list drives the when branches: expedited is 0,
     * shipping_time_business_day_range is 1, and any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expedited", "shipping_time_business_day_range")

    private val expeditedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "expedited")

    private val shippingTimeBusinessDayRangeAdapter: JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange> =
        moshi.adapter(
            ShippingInfoResponse.ShippingTimeBusinessDayRange::class.java,
            emptySet(),
            "shippingTimeBusinessDayRange"
        )

    override fun fromJson(reader: JsonReader): ShippingInfoResponse.ReissueResponse {
        var expedited: Boolean? = null
        var shippingTimeBusinessDayRange: ShippingInfoResponse.ShippingTimeBusinessDayRange? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If expedited appears twice, the second value replaces the first.
                0 -> expedited = expeditedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expedited", "expedited", reader)

                1 -> shippingTimeBusinessDayRange = shippingTimeBusinessDayRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shippingTimeBusinessDayRange",
                        "shipping_time_business_day_range",
                        reader
                    )

                -1 -> {
                    // skipName followed by skipValue discards an unknown key together with its
                    // full value, nested objects included, which leaves the reader at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShippingInfoResponse.ReissueResponse(
            expedited = expedited ?: throw Util.missingProperty("expedited", "expedited", reader),
            shippingTimeBusinessDayRange = shippingTimeBusinessDayRange ?: throw Util.missingProperty(
                "shippingTimeBusinessDayRange",
                "shipping_time_business_day_range",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfoResponse.ReissueResponse?) {
        // Null input is refused, so a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expedited")
        expeditedAdapter.toJson(writer, value_.expedited)
        writer.name("shipping_time_business_day_range")
        shippingTimeBusinessDayRangeAdapter.toJson(writer, value_.shippingTimeBusinessDayRange)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShippingInfoResponse.ReissueResponse)"
}
