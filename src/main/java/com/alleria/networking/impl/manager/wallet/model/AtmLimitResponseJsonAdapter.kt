package com.alleria.networking.impl.manager.wallet.model

import K3.t_2

import Sl.H_2
import Sl.s_2
import Sl.v_2
import Sl.z_2

import Ul.e_2

import java.lang.reflect.Constructor

/**
 * Reads and writes AtmLimitResponse by the snake_case names in options; unknown keys are skipped,
 * and missing required fields throw after the object closes.
 */
class AtmLimitResponseJsonAdapter(moshi: H_2) : s_2<AtmLimitResponse>() {
    /**
     * The index returned by l0 follows this order, so the when branches below must keep matching
     * it.
     */
    private val options: t_2 = t_2.C("control_type", "limit_type", "value", "calculated_value", "current_max", "increased_max", "increases_left_this_month", "balance", "balance_reset_time", "increase_expiration_time")
    private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "controlType")
    private val nullableIntAdapter: s_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(), "value")
    /**
     * Primitive int adapter, so a JSON null for increases_left_this_month comes back null and is
     * rejected at once.
     */
    private val intAdapter: s_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(), "increasesLeft")
    private val nullableStringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "balanceResetTime")

    /**
     * Cached reflective constructor; a race only makes two threads look it up twice, both storing
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AtmLimitResponse>? = null

    override fun a(reader: v_2): AtmLimitResponse {
        var constructor: Constructor<AtmLimitResponse>? = null
        // Starts all ones; each defaulted property that is read clears its bit (value 0x4 up to
        // balance 0x80), telling the defaults constructor which parameters were supplied.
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
        reader.f()
        while (reader.E()) {
            when (reader.l0(options)) {
                -1 -> {
                    // Unknown key: n0 skips its name and o0 its value so the loop stays aligned.
                    reader.n0()
                    reader.o0()
                }
                0 -> {
                    controlType = stringAdapter.a(reader)
                    if (controlType == null) {
                        throw e_2.m("controlType", "control_type", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.a(reader)
                    if (type == null) {
                        throw e_2.m("type", "limit_type", reader)
                    }
                }
                2 -> {
                    value = nullableIntAdapter.a(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    calculatedValue = nullableIntAdapter.a(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    currentMax = nullableIntAdapter.a(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    increasedMax = nullableIntAdapter.a(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    increasesLeft = intAdapter.a(reader)
                    if (increasesLeft == null) {
                        throw e_2.m("increasesLeft", "increases_left_this_month", reader)
                    }
                }
                7 -> {
                    balance = nullableIntAdapter.a(reader)
                    mask = mask and 0x80.inv()
                }
                // No mask bit here: balanceResetTime and increaseExpirationTime have no default,
                // so absence just means null.
                8 -> balanceResetTime = nullableStringAdapter.a(reader)
                9 -> increaseExpirationTime = nullableStringAdapter.a(reader)
            }
        }
        reader.q()
        // Every property that has a default value was present in the JSON.
        if (mask == 0xffffff43.toInt()) {
            if (controlType == null) {
                throw e_2.g("controlType", "control_type", reader)
            } else if (type == null) {
                throw e_2.g("type", "limit_type", reader)
            } else if (increasesLeft == null) {
                throw e_2.g("increasesLeft", "increases_left_this_month", reader)
            } else {
                return AtmLimitResponse(controlType, type, value, calculatedValue, currentMax, increasedMax, increasesLeft, balance, balanceResetTime, increaseExpirationTime)
            }
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            constructor = this.constructorRef
            if (constructor == null) {
                // Kotlin's defaults constructor takes the ten fields, then an int bitmask and a
                // trailing marker (e_2.c); a set bit means use the default for that parameter.
                constructor = AtmLimitResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, e_2.c)
                this.constructorRef = constructor
            }
            if (controlType == null) {
                throw e_2.g("controlType", "control_type", reader)
            } else if (type == null) {
                throw e_2.g("type", "limit_type", reader)
            } else if (increasesLeft == null) {
                throw e_2.g("increasesLeft", "increases_left_this_month", reader)
            } else {
                // mask is passed unchanged; the trailing null fills the marker parameter.
                val args: Array<Any?> = arrayOf<Any?>(controlType, type, value, calculatedValue, currentMax, increasedMax, increasesLeft, balance, balanceResetTime, increaseExpirationTime, mask, null)
                return constructor.newInstance(*args) as AtmLimitResponse
            }
        }
    }

    /**
     * Always writes every key, including nulls for nullable fields, in the same order as options.
     */
    override fun e(writer: z_2, value_: AtmLimitResponse?) {
        // Callers that may hold null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.f()
            writer.E("control_type")
            stringAdapter.e(writer, value_.controlType)
            writer.E("limit_type")
            stringAdapter.e(writer, value_.type)
            writer.E("value")
            nullableIntAdapter.e(writer, value_.value)
            writer.E("calculated_value")
            nullableIntAdapter.e(writer, value_.calculated)
            writer.E("current_max")
            nullableIntAdapter.e(writer, value_.currentMax)
            writer.E("increased_max")
            nullableIntAdapter.e(writer, value_.increasedMax)
            writer.E("increases_left_this_month")
            intAdapter.e(writer, value_.increasesLeft)
            writer.E("balance")
            nullableIntAdapter.e(writer, value_.balance)
            writer.E("balance_reset_time")
            nullableStringAdapter.e(writer, value_.balanceResetTime)
            writer.E("increase_expiration_time")
            nullableStringAdapter.e(writer, value_.increaseExpirationTime)
            writer.k()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AtmLimitResponse)"
    }
}
