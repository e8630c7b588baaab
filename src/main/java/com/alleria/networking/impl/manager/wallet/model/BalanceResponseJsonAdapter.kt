package com.alleria.networking.impl.manager.wallet.model

import K3.t_2

import Sl.H_2
import Sl.s_2
import Sl.v_2
import Sl.z_2

import Ul.e_2

/**
 * Every field is required and non-null: a JSON null throws while reading it, a missing key throws
 * after the object ends.
 */
class BalanceResponseJsonAdapter(moshi: H_2) : s_2<BalanceResponse>() {
    private val options: t_2 = t_2.C("available_balance", "currency_code", "current_balance")
    private val intAdapter: s_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(), "availableBalanceInCents")
    private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "currencyCode")

    override fun a(reader: v_2): BalanceResponse {
        var availableBalanceInCents: Int? = null
        var currencyCode: String? = null
        var currentBalance: Int? = null
        reader.f()
        while (reader.E()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.n0()
                    reader.o0()
                }
                0 -> {
                    availableBalanceInCents = intAdapter.a(reader)
                    if (availableBalanceInCents == null) {
                        throw e_2.m("availableBalanceInCents", "available_balance", reader)
                    }
                }
                1 -> {
                    currencyCode = stringAdapter.a(reader)
                    if (currencyCode == null) {
                        throw e_2.m("currencyCode", "currency_code", reader)
                    }
                }
                2 -> {
                    currentBalance = intAdapter.a(reader)
                    if (currentBalance == null) {
                        throw e_2.m("currentBalance", "current_balance", reader)
                    }
                }
            }
        }
        reader.q()
        // The missing-field checks run in declaration order, so only the first absent key is
        // reported.
        if (availableBalanceInCents == null) {
            throw e_2.g("availableBalanceInCents", "available_balance", reader)
        } else if (currencyCode == null) {
            throw e_2.g("currencyCode", "currency_code", reader)
        } else if (currentBalance != null) {
            return BalanceResponse(availableBalanceInCents, currencyCode, currentBalance)
        } else {
            throw e_2.g("currentBalance", "current_balance", reader)
        }
    }

    /**
     * Writes all three keys in declaration order; a null value must go through nullSafe().
     */
    override fun e(writer: z_2, value_: BalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.f()
            writer.E("available_balance")
            intAdapter.e(writer, value_.availableBalanceInCents)
            writer.E("currency_code")
            stringAdapter.e(writer, value_.currencyCode)
            writer.E("current_balance")
            intAdapter.e(writer, value_.currentBalance)
            writer.k()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BalanceResponse)"
    }
}
