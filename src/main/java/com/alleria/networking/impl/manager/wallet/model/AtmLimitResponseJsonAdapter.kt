/*
 * Converts between JSON objects and AtmLimitResponse by hand. fromJson walks the object's keys
 * once, collecting each value into a local and recording in a bitmask which defaulted properties
 * appeared. When all of them appeared it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor, found once by reflection and cached in constructorRef,
 * passing the mask so the missing ones take their declared defaults. toJson writes every property
 * back under its JSON name in declaration order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AtmLimitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AtmLimitResponse>() {
    /**
     * The index returned by selectName follows this order, so the when branches below must keep matching
     * it.
     */
    private val options: Options = Options.of("control_type", "limit_type", "value", "calculated_value", "current_max", "increased_max", "increases_left_this_month", "balance", "balance_reset_time", "increase_expiration_time")
    /**
     * One delegate per distinct Kotlin type: non-null String for the two type names, boxed Int for
     * the defaulted numbers, primitive Int for increasesLeft, nullable String for the two
     * timestamps.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "controlType")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "increasesLeft")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "balanceResetTime")

    @Volatile
    private var constructorRef: Constructor<AtmLimitResponse>? = null

    override fun fromJson(reader: JsonReader): AtmLimitResponse {
        var constructor: Constructor<AtmLimitResponse>? = null
        // Starts with every bit set; each defaulted property clears the bit at its parameter
        // position when read, e.g. value is parameter 2 so it clears 0x4, and balance, parameter
        // 7, clears 0x80.
        var mask: Int = -1
        var controlType: String? = null
        var type: String? = null
        var value: Int? = null
        var calculatedValue: Int? = null
        var currentMax: Int? = null
        var increasedMax: Int? = null
        var increasesLeft: Int? = null
        var balance: Int? = null
        var balanceResetTime: String? = null
        var increaseExpirationTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skipName skips its name and skipValue its value so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    controlType = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails here with unexpectedNull, so the
                    // missingProperty checks after the loop only catch keys that never appeared.
                    if (controlType == null) {
                        throw Util.unexpectedNull("controlType", "control_type", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "limit_type", reader)
                    }
                }
                2 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than its default 0.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    calculatedValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    currentMax = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    increasedMax = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    increasesLeft = intAdapter.fromJson(reader)
                    if (increasesLeft == null) {
                        throw Util.unexpectedNull("increasesLeft", "increases_left_this_month", reader)
                    }
                }
                7 -> {
                    balance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // No mask bit for the timestamps: they declare no default, so an absent key simply
                // passes null.
                8 -> balanceResetTime = nullableStringAdapter.fromJson(reader)
                9 -> increaseExpirationTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every property that has a default value was present in the JSON.
        if (mask == 0xffffff43.toInt()) {
            // Required keys are checked in declaration order, so the first missing one is the one
            // reported.
            if (controlType == null) {
                throw Util.missingProperty("controlType", "control_type", reader)
            } else if (type == null) {
                throw Util.missingProperty("type", "limit_type", reader)
            } else if (increasesLeft == null) {
                throw Util.missingProperty("increasesLeft", "increases_left_this_month", reader)
            } else {
                return AtmLimitResponse(controlType, type, value, calculatedValue, currentMax, increasedMax, increasesLeft, balance, balanceResetTime, increaseExpirationTime)
            }
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            constructor = this.constructorRef
            if (constructor == null) {
                // Kotlin's defaults constructor takes the ten fields, then an int bitmask and a
                // trailing marker (Util.DEFAULT_CONSTRUCTOR_MARKER); a set bit means use the default for that parameter.
                constructor = AtmLimitResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            if (controlType == null) {
                throw Util.missingProperty("controlType", "control_type", reader)
            } else if (type == null) {
                throw Util.missingProperty("type", "limit_type", reader)
            } else if (increasesLeft == null) {
                throw Util.missingProperty("increasesLeft", "increases_left_this_month", reader)
            } else {
                // The mask is passed as is: bit 0x80 still set for an absent balance makes the
                // constructor use 0 for it; the trailing null fills the marker slot.
                val args: Array<Any?> = arrayOf<Any?>(controlType, type, value, calculatedValue, currentMax, increasedMax, increasesLeft, balance, balanceResetTime, increaseExpirationTime, mask, null)
                return constructor.newInstance(*args) as AtmLimitResponse
            }
        }
    }

    /**
     * Names every property in declaration order, handing null values to the nullable adapters; a
     * null instance throws instead of writing JSON null, as the message suggests wrapping with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AtmLimitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("control_type")
            stringAdapter.toJson(writer, value_.controlType)
            writer.name("limit_type")
            stringAdapter.toJson(writer, value_.type)
            writer.name("value")
            nullableIntAdapter.toJson(writer, value_.value)
            writer.name("calculated_value")
            nullableIntAdapter.toJson(writer, value_.calculated)
            writer.name("current_max")
            nullableIntAdapter.toJson(writer, value_.currentMax)
            writer.name("increased_max")
            nullableIntAdapter.toJson(writer, value_.increasedMax)
            writer.name("increases_left_this_month")
            intAdapter.toJson(writer, value_.increasesLeft)
            writer.name("balance")
            nullableIntAdapter.toJson(writer, value_.balance)
            writer.name("balance_reset_time")
            nullableStringAdapter.toJson(writer, value_.balanceResetTime)
            writer.name("increase_expiration_time")
            nullableStringAdapter.toJson(writer, value_.increaseExpirationTime)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AtmLimitResponse)"
    }
}
