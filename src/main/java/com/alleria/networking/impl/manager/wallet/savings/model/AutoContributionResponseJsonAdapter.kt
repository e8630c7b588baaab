/*
 * Converts AutoContributionResponse to and from JSON with Moshi. Reading walks the object key by
 * key and maps each key to an index through options. It hands each value to a per-type adapter
 * obtained from the Moshi instance and builds the response once the object closes. Writing emits
 * the six keys in a fixed order. The positions of names in options must stay in step with the
 * branches of the when in fromJson.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import app.frequency.Period
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import java.time.ZonedDateTime

@JvmSuppressWildcards
@Suppress("unused", "MemberVisibilityCanonicalOrder")
internal class AutoContributionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoContributionResponse>() {

    /**
     * selectName returns the position of a key in this list, so next_contribution_timestamp is 0
     * and every_x_weeks is 5; it returns -1 for any key not listed.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "next_contribution_timestamp",
            "amount",
            "pattern_type",
            "day_of_week",
            "day_of_month",
            "every_x_weeks"
        )

    /**
     * Typed as nullable so an explicit JSON null comes back as null and can be reported as
     * unexpected below, instead of being passed into the non-null property.
     */
    private val nextContributionTimestampAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(
            ZonedDateTime::class.java,
            emptySet(),
            "nextContributionTimestamp"
        )

    private val amountInCentsAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "amountInCents")

    private val patternTypeAdapter: JsonAdapter<Period> =
        moshi.adapter<Period>(Period::class.java, emptySet(), "patternType")

    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek?> =
        moshi.adapter<DayOfWeek?>(DayOfWeek::class.java, emptySet(), "dayOfWeek")

    /**
     * Built on the boxed Integer type so a JSON null decodes to null rather than failing; the same
     * instance serves both day_of_month and every_x_weeks.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "dayOfMonth")

    /**
     * A required key sent as JSON null fails at once with unexpectedNull, while a required key
     * that never appears fails after the object ends with missingProperty. If a key repeats, its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): AutoContributionResponse {
        var nextContributionTimestamp: ZonedDateTime? = null
        var amountInCents: Int? = null
        var patternType: Period? = null
        var dayOfWeek: DayOfWeek? = null
        var dayOfMonth: Int? = null
        var everyXWeeks: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextContributionTimestamp = nextContributionTimestampAdapter.fromJson(reader)
                    if (nextContributionTimestamp == null) {
                        throw Util.unexpectedNull(
                            "nextContributionTimestamp",
                            "next_contribution_timestamp",
                            reader
                        )
                    }
                }

                1 -> {
                    amountInCents = amountInCentsAdapter.fromJson(reader)
                    if (amountInCents == null) {
                        throw Util.unexpectedNull("amountInCents", "amount", reader)
                    }
                }

                2 -> {
                    patternType = patternTypeAdapter.fromJson(reader)
                    if (patternType == null) {
                        throw Util.unexpectedNull("patternType", "pattern_type", reader)
                    }
                }

                // The three schedule fields take no null check, so they stay null when absent from
                // the JSON or sent as null.
                3 -> dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                4 -> dayOfMonth = nullableIntAdapter.fromJson(reader)
                5 -> everyXWeeks = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key has both its name and its value skipped, which leaves the
                    // reader at the next key so extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object holding amount and pattern_type but no next_contribution_timestamp
        // reaches this point with that local still null and throws missingProperty for it.
        return AutoContributionResponse(
            nextContributionTimestamp = nextContributionTimestamp ?: throw Util.missingProperty(
                "nextContributionTimestamp",
                "next_contribution_timestamp",
                reader
            ),
            amountInCents = amountInCents ?: throw Util.missingProperty(
                "amountInCents",
                "amount",
                reader
            ),
            patternType = patternType ?: throw Util.missingProperty(
                "patternType",
                "pattern_type",
                reader
            ),
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth,
            everyXWeeks = everyXWeeks
        )
    }

    /**
     * Writes the keys in the same order as options, each through the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value: AutoContributionResponse?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_contribution_timestamp")
        nextContributionTimestampAdapter.toJson(writer, value.nextContributionTimestamp)
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value.amountInCents)
        writer.name("pattern_type")
        patternTypeAdapter.toJson(writer, value.patternType)
        writer.name("day_of_week")
        dayOfWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("day_of_month")
        nullableIntAdapter.toJson(writer, value.dayOfMonth)
        writer.name("every_x_weeks")
        nullableIntAdapter.toJson(writer, value.everyXWeeks)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the result: 20 for GeneratedJsonAdapter, 24 for
     * AutoContributionResponse and 2 for the parentheses.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AutoContributionResponse")
        append(')')
    }
}
