/*
 * Reads and writes a business-day range as a JSON object with integer start and end keys, using
 * one Int adapter for both. The keys may come in either order, and both must be present before the
 * object is built.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ShippingInfoResponse_ShippingTimeBusinessDayRangeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingInfoResponse.ShippingTimeBusinessDayRange>() {

    /**
     * end is index 0 and start is index 1, so for {"start":3,"end":5} selectName returns 1 and
     * then 0, giving start = 3 and end = 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end", "start")

    /**
     * One adapter serves both fields because they share the same type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "end")

    override fun fromJson(reader: JsonReader): ShippingInfoResponse.ShippingTimeBusinessDayRange {
        var end: Int? = null
        var start: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> end = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)

                1 -> start = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If either bound is missing, this throws a JsonDataException naming that key.
        return ShippingInfoResponse.ShippingTimeBusinessDayRange(
            end = end ?: throw Util.missingProperty("end", "end", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfoResponse.ShippingTimeBusinessDayRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes end before start, following the order of the options list.
        writer.beginObject()
        writer.name("end")
        intAdapter.toJson(writer, value_.end)
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ShippingInfoResponse.ShippingTimeBusinessDayRange)"
}
