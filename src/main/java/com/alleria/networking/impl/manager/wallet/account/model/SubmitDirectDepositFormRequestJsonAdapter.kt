/*
 * Converts SubmitDirectDepositFormRequest to and from JSON with Moshi. Unlike the shipping
 * adapters, every key is optional: fromJson leaves any absent key as null, never throws for
 * missing or null values, and skips unknown keys. One String adapter serves location_id and
 * payroll_email, and one nullable Int adapter serves both deposit fields. toJson passes all four
 * names in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitDirectDepositFormRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitDirectDepositFormRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("location_id", "deposit_percent", "deposit_amount", "payroll_email")

    /**
     * This is typed as String? so a null result is assigned directly, with no unexpectedNull
     * check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationId")

    /**
     * javaObjectType asks for the boxed Integer type, which can hold null, unlike the primitive
     * Int used by the range adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "depositPercent")

    override fun fromJson(reader: JsonReader): SubmitDirectDepositFormRequest {
        var locationId: String? = null
        var depositPercent: Int? = null
        var depositAmount: Int? = null
        var payrollEmail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Results are assigned as they come, so a JSON null and an absent key both leave
                // the property null.
                0 -> locationId = stringAdapter.fromJson(reader)
                1 -> depositPercent = nullableIntAdapter.fromJson(reader)
                2 -> depositAmount = nullableIntAdapter.fromJson(reader)
                3 -> payrollEmail = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubmitDirectDepositFormRequest(
            locationId = locationId,
            depositPercent = depositPercent,
            depositAmount = depositAmount,
            payrollEmail = payrollEmail
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitDirectDepositFormRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are either written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        writer.name("location_id")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("deposit_percent")
        nullableIntAdapter.toJson(writer, value_.depositPercent)
        writer.name("deposit_amount")
        nullableIntAdapter.toJson(writer, value_.depositAmount)
        writer.name("payroll_email")
        stringAdapter.toJson(writer, value_.payrollEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitDirectDepositFormRequest)"
}
