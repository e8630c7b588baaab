/*
 * Reads and writes the InitialResponse block as a JSON object with expedited and
 * shipping_time_business_day_range keys. fromJson walks the keys in any order and stores each in a
 * nullable local. Only after endObject does it check that both were seen, throwing a
 * JsonDataException that names the property and the JSON key when either is absent or null. The
 * nested range goes to the adapter Moshi resolves for ShippingTimeBusinessDayRange, and toJson
 * writes both keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ShippingInfoResponse_InitialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingInfoResponse.InitialResponse>() {

    /**
     * selectName returns 0 for expedited and 1 for the range key, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expedited", "shipping_time_business_day_range")

    private val expeditedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "expedited")

    /**
     * This adapter is resolved once at construction and reused on every call, so nested range
     * parsing follows whatever adapter Moshi holds for that type.
     */
    private val shippingTimeBusinessDayRangeAdapter: JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange> =
        moshi.adapter(
            ShippingInfoResponse.ShippingTimeBusinessDayRange::class.java,
            emptySet(),
            "shippingTimeBusinessDayRange"
        )

    override fun fromJson(reader: JsonReader): ShippingInfoResponse.InitialResponse {
        var expedited: Boolean? = null
        var shippingTimeBusinessDayRange: ShippingInfoResponse.ShippingTimeBusinessDayRange? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expedited = expeditedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expedited", "expedited", reader)

                // A JSON null here is rejected at once instead of being treated as missing, and
                // the error reports both the camelCase property and the snake_case key.
                1 -> shippingTimeBusinessDayRange = shippingTimeBusinessDayRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shippingTimeBusinessDayRange",
                        "shipping_time_business_day_range",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShippingInfoResponse.InitialResponse(
            expedited = expedited ?: throw Util.missingProperty("expedited", "expedited", reader),
            shippingTimeBusinessDayRange = shippingTimeBusinessDayRange ?: throw Util.missingProperty(
                "shippingTimeBusinessDayRange",
                "shipping_time_business_day_range",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfoResponse.InitialResponse?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(ShippingInfoResponse.InitialResponse)"
}
