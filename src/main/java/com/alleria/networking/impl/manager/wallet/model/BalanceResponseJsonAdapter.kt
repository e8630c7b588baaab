/*
 * Reads and writes BalanceResponse JSON by hand. fromJson scans the object's keys once, keeping
 * each recognised value in a nullable local and skipping others, then checks that all three were
 * found before calling the constructor directly. Since no property has a default, no bitmask or
 * reflective constructor is needed. toJson writes the three keys back in declaration order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>() {
    private val options: Options = Options.of("available_balance", "currency_code", "current_balance")
    /**
     * The same primitive Int adapter serves both balance amounts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "availableBalanceInCents")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencyCode")

    override fun fromJson(reader: JsonReader): BalanceResponse {
        var availableBalanceInCents: Int? = null
        var currencyCode: String? = null
        var currentBalance: Int? = null
        reader.beginObject()
        // Unknown keys, index -1, are skipped name and value together so the loop stays on the
        // next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three keys fails immediately with unexpectedNull
                    // rather than being treated as absent.
                    availableBalanceInCents = intAdapter.fromJson(reader)
                    if (availableBalanceInCents == null) {
                        throw Util.unexpectedNull("availableBalanceInCents", "available_balance", reader)
                    }
                }
                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                    }
                }
                2 -> {
                    currentBalance = intAdapter.fromJson(reader)
                    if (currentBalance == null) {
                        throw Util.unexpectedNull("currentBalance", "current_balance", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in declaration order: with both available_balance and
        // current_balance absent, only available_balance is named.
        if (availableBalanceInCents == null) {
            throw Util.missingProperty("availableBalanceInCents", "available_balance", reader)
        } else if (currencyCode == null) {
            throw Util.missingProperty("currencyCode", "currency_code", reader)
        } else if (currentBalance != null) {
            return BalanceResponse(availableBalanceInCents, currencyCode, currentBalance)
        } else {
            throw Util.missingProperty("currentBalance", "current_balance", reader)
        }
    }

    /**
     * A null instance throws; callers needing JSON null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("available_balance")
            intAdapter.toJson(writer, value_.availableBalanceInCents)
            writer.name("currency_code")
            stringAdapter.toJson(writer, value_.currencyCode)
            writer.name("current_balance")
            intAdapter.toJson(writer, value_.currentBalance)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BalanceResponse)"
    }
}
