/*
 * Converts CreateAutoContributionRequest to and from JSON with Moshi. While reading, fromJson
 * records in a bit mask which of the three defaulted parameters appeared. When all three did, it
 * calls the primary constructor. Otherwise it calls the Kotlin default-argument constructor,
 * looked up by reflection once and cached, and passes the mask so the absent parameters get their
 * defaults. Writing emits all six keys in the same order as options.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@JvmSuppressWildcards
@Suppress("unused", "MemberVisibilityCanonicalOrder")
internal class CreateAutoContributionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAutoContributionRequest>() {

    @Volatile
    private var constructorRef: Constructor<CreateAutoContributionRequest>? = null

    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "next_contribution_date",
            "amount",
            "pattern_type",
            "day_of_week",
            "day_of_month",
            "every_x_weeks"
        )

    /**
     * Serves any non-null String, so it also reads and writes pattern_type.
     */
    private val nextContributionDateAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "nextContributionDate")

    private val amountInCentsAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "amountInCents")

    private val nullableDayOfWeekAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "dayOfWeek")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "dayOfMonth")

    /**
     * Required keys behave as in the response adapter: a JSON null throws unexpectedNull at once,
     * and an absent key throws missingProperty after the object ends. For the optional keys only
     * their presence affects the mask, not whether the value is null.
     */
    override fun fromJson(reader: JsonReader): CreateAutoContributionRequest {
        var nextContributionDate: String? = null
        var amountInCents: Int? = null
        var patternType: String? = null
        var dayOfWeek: String? = null
        var dayOfMonth: Int? = null
        var everyXWeeks: Int? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextContributionDate = nextContributionDateAdapter.fromJson(reader)
                    if (nextContributionDate == null) {
                        throw Util.unexpectedNull(
                            "nextContributionDate",
                            "next_contribution_date",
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
                    patternType = nextContributionDateAdapter.fromJson(reader)
                    if (patternType == null) {
                        throw Util.unexpectedNull("patternType", "pattern_type", reader)
                    }
                }

                3 -> {
                    dayOfWeek = nullableDayOfWeekAdapter.fromJson(reader)
                    // Bit 3 matches the position of dayOfWeek among the constructor parameters,
                    // counting from zero; bits 4 and 5 below follow the same rule for dayOfMonth
                    // and everyXWeeks.
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    dayOfMonth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    everyXWeeks = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used directly
        if (mask0 == -57) {
            return CreateAutoContributionRequest(
                nextContributionDate = nextContributionDate ?: throw Util.missingProperty(
                    "nextContributionDate",
                    "next_contribution_date",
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

        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<CreateAutoContributionRequest> = this.constructorRef
            ?: CreateAutoContributionRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The extra int argument is the mask and the trailing null fills the marker slot. Example:
        // for JSON whose only optional key is day_of_week, the mask is -1 - 8 = -9. Bits 4 and 5
        // therefore stay set, and dayOfMonth and everyXWeeks take their default of null.
        return localConstructor.newInstance(
            nextContributionDate ?: throw Util.missingProperty(
                "nextContributionDate",
                "next_contribution_date",
                reader
            ),
            amountInCents ?: throw Util.missingProperty(
                "amountInCents",
                "amount",
                reader
            ),
            patternType ?: throw Util.missingProperty(
                "patternType",
                "pattern_type",
                reader
            ),
            dayOfWeek,
            dayOfMonth,
            everyXWeeks,
            mask0,
            null
        )
    }

    /**
     * Writes the keys in the same order as options, reusing the reading adapters; patternType goes
     * through the same String adapter as the date.
     */
    override fun toJson(writer: JsonWriter, value: CreateAutoContributionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_contribution_date")
        nextContributionDateAdapter.toJson(writer, value.nextContributionDate)
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value.amountInCents)
        writer.name("pattern_type")
        nextContributionDateAdapter.toJson(writer, value.patternType)
        writer.name("day_of_week")
        nullableDayOfWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("day_of_month")
        nullableIntAdapter.toJson(writer, value.dayOfMonth)
        writer.name("every_x_weeks")
        nullableIntAdapter.toJson(writer, value.everyXWeeks)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact result length: 20 for GeneratedJsonAdapter, 29 for
     * CreateAutoContributionRequest and 2 for the parentheses.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CreateAutoContributionRequest")
        append(')')
    }
}
