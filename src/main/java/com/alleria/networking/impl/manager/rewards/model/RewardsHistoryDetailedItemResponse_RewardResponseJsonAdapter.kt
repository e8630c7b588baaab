/*
 * Maps one reward entry between JSON and RewardsHistoryDetailedItemResponse.RewardResponse.
 * fromJson walks the object one key at a time, routes each matched key by its options index to a
 * shared delegate adapter, and builds the object after the closing brace. toJson writes all nine
 * keys back in the same order. Four fields are required, and the other five accept null or
 * absence. There is no default-argument mask, so each missing optional field is passed to the
 * constructor as null.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsHistoryDetailedItemResponse_RewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsHistoryDetailedItemResponse.RewardResponse>() {
    /**
     * Two JSON names differ from the property they fill: current_transaction_id goes to
     * transactionId and merchant_image_url goes to logoUrl. Positions 0 to 8 match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_date", "merchant_name",
        "reward_id", "current_transaction_id", "status",
        "transaction_amount", "user_commission", "discount_percent",
        "merchant_image_url")

    /**
     * Shared by transactionDate and rewardId, both required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionDate")

    /**
     * Serves merchantName, transactionId and logoUrl, all optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "merchantName")

    private val rewardStatusAdapter: JsonAdapter<RewardStatus> =
        moshi.adapter(RewardStatus::class.java, emptySet(), "status")

    /**
     * Reused for both transactionAmount and userCommission.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "transactionAmount")

    /**
     * javaObjectType requests the boxed Double, so the adapter's type can hold null for a missing
     * or null discount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "discountPercent")

    override fun fromJson(reader: JsonReader): RewardsHistoryDetailedItemResponse.RewardResponse {
        var transactionDate: String? = null
        var merchantName: String? = null
        var rewardId: String? = null
        var transactionId: String? = null
        var status: RewardStatus? = null
        var transactionAmount: Int? = null
        var userCommission: Int? = null
        var discountPercent: Double? = null
        var logoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, the value is skipped whatever its shape, and parsing
                    // goes on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> transactionDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionDate", "transaction_date", reader)
                // A JSON null and a missing key both leave merchantName null.
                1 -> merchantName = nullableStringAdapter.fromJson(reader)
                2 -> rewardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewardId", "reward_id", reader)
                3 -> transactionId = nullableStringAdapter.fromJson(reader)
                // status has no null check: whatever the adapter returns is stored, and a missing
                // key leaves it null.
                4 -> status = rewardStatusAdapter.fromJson(reader)
                5 -> transactionAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionAmount", "transaction_amount", reader)
                6 -> userCommission = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userCommission", "user_commission", reader)
                7 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                8 -> logoUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Each required field has two checks. A present null already threw unexpectedNull above,
        // and a key that never appeared throws missingProperty here. Example: an object holding
        // only reward_id fails on transactionDate, the first argument evaluated.
        return RewardsHistoryDetailedItemResponse.RewardResponse(
            transactionDate = transactionDate
                ?: throw Util.missingProperty("transactionDate", "transaction_date", reader),
            merchantName = merchantName,
            rewardId = rewardId
                ?: throw Util.missingProperty("rewardId", "reward_id", reader),
            transactionId = transactionId,
            status = status,
            transactionAmount = transactionAmount
                ?: throw Util.missingProperty("transactionAmount", "transaction_amount", reader),
            userCommission = userCommission
                ?: throw Util.missingProperty("userCommission", "user_commission", reader),
            discountPercent = discountPercent,
            logoUrl = logoUrl
        )
    }

    override fun toJson(writer: JsonWriter,
        value: RewardsHistoryDetailedItemResponse.RewardResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("transaction_date")
        stringAdapter.toJson(writer, value.transactionDate)
        writer.name("merchant_name")
        nullableStringAdapter.toJson(writer, value.merchantName)
        writer.name("reward_id")
        stringAdapter.toJson(writer, value.rewardId)
        // Written under the wire name current_transaction_id, so output matches what fromJson
        // reads.
        writer.name("current_transaction_id")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.name("status")
        rewardStatusAdapter.toJson(writer, value.status)
        writer.name("transaction_amount")
        intAdapter.toJson(writer, value.transactionAmount)
        writer.name("user_commission")
        intAdapter.toJson(writer, value.userCommission)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value.discountPercent)
        writer.name("merchant_image_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RewardsHistoryDetailedItemResponse.RewardResponse)"
}
