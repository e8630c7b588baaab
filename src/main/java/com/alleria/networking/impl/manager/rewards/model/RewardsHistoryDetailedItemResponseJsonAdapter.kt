/*
 * Converts rewards-history detail JSON to and from RewardsHistoryDetailedItemResponse using Moshi.
 * The constructor looks up one delegate adapter per field type, once. fromJson matches each key to
 * an index in the options table, passes the value to that delegate, and keeps the results in
 * nullable locals until the object closes. Required fields fail on a JSON null as soon as they are
 * read, and on absence only after reading ends. toJson writes the five keys back in a fixed order.
 */
package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.RewardsHistoryStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsHistoryDetailedItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsHistoryDetailedItemResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, from 0 for year_month
     * to 4 for rewards, so reordering this list shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year_month", "status",
        "total_user_commission", "date_paid", "rewards")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "yearMonth")

    private val rewardsHistoryStatusAdapter: JsonAdapter<RewardsHistoryStatus> =
        moshi.adapter(RewardsHistoryStatus::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUserCommission")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "datePaid")

    private val listOfRewardResponseAdapter:
            JsonAdapter<List<RewardsHistoryDetailedItemResponse.RewardResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RewardsHistoryDetailedItemResponse.RewardResponse::class.java
        ),
            emptySet(), "rewards")

    /**
     * Caches the Kotlin default-arguments constructor once reflection finds it. With Volatile,
     * other threads see a lookup done by one thread. Threads that race on the first call each find
     * the same constructor, so whichever write lands is used.
     */
    @Volatile
    private var constructorRef: Constructor<RewardsHistoryDetailedItemResponse>? = null

    override fun fromJson(reader: JsonReader): RewardsHistoryDetailedItemResponse {
        var yearMonth: String? = null
        var status: RewardsHistoryStatus? = null
        var totalUserCommission: Int? = null
        var datePaid: String? = null
        var rewards: List<RewardsHistoryDetailedItemResponse.RewardResponse>? = null
        // A set bit tells the default-arguments constructor to use the declared default for that
        // parameter. Starting at -1 sets every bit, and only bit 3 (value 8, datePaid, the fourth
        // parameter) is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options, so the name and its whole
                    // value, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with JSON null fails here with unexpectedNull, and a repeated key
                // keeps the last value read.
                0 -> yearMonth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("yearMonth", "year_month", reader)
                1 -> status = rewardsHistoryStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> totalUserCommission = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalUserCommission", "total_user_commission", reader)
                3 -> {
                    // An explicit JSON null still counts as present, so datePaid becomes null
                    // rather than the declared default.
                    datePaid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt() // date_paid present: clear its default-argument bit
                }
                4 -> rewards = listOfRewardResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewards", "rewards", reader)
            }
        }
        reader.endObject()

        // Example: if date_paid was seen, mask is -1 with 8 cleared, which equals 0xFFFFFFF7, so
        // the primary constructor is called directly. If it was absent, mask stays -1 and the
        // reflective path follows.
        if (mask == 0xFFFFFFF7.toInt()) {
            return RewardsHistoryDetailedItemResponse(
                yearMonth = yearMonth                    ?: throw Util.missingProperty("yearMonth", "year_month", reader),
                status = status                          ?: throw Util.missingProperty("status", "status", reader),
                totalUserCommission = totalUserCommission
                    ?: throw Util.missingProperty("totalUserCommission", "total_user_commission", reader),
                datePaid = datePaid,
                rewards = rewards                        ?: throw Util.missingProperty("rewards", "rewards", reader)
            )
        }

        // Reached only when date_paid was absent. This constructor takes the five values plus the
        // mask and a marker, and fills datePaid from the class declaration because its bit is
        // still set.
        val constructor = constructorRef ?:
        RewardsHistoryDetailedItemResponse::class.java.getDeclaredConstructor(
            String::class.java, RewardsHistoryStatus::class.java, Int::class.javaPrimitiveType,
            String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Absent required keys must still raise missingProperty here rather than pass null to the
        // constructor. The final null fills the marker parameter.
        return constructor.newInstance(
            yearMonth ?: throw Util.missingProperty("yearMonth", "year_month", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            totalUserCommission ?: throw Util.missingProperty("totalUserCommission", "total_user_commission", reader),
            datePaid,
            rewards ?: throw Util.missingProperty("rewards", "rewards", reader),
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsHistoryDetailedItemResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("year_month")
        stringAdapter.toJson(writer, value.yearMonth)
        writer.name("status")
        rewardsHistoryStatusAdapter.toJson(writer, value.status)
        writer.name("total_user_commission")
        intAdapter.toJson(writer, value.totalUserCommission)
        // date_paid is always named. For a null datePaid, Moshi's writer emits null, or drops the
        // name as well when serializeNulls is off.
        writer.name("date_paid")
        nullableStringAdapter.toJson(writer, value.datePaid)
        writer.name("rewards")
        listOfRewardResponseAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${RewardsHistoryDetailedItemResponse::class.simpleName})"
}
