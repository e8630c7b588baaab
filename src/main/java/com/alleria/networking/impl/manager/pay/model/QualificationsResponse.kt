/*
 * Models a qualifications JSON payload with two required sections: a balance that holds optional
 * pay-day info and a list of requirements, and a setup whose requirements each group a list of
 * named items. Each class is marked @JsonClass(generateAdapter = true), so Moshi uses a generated
 * adapter for it, and the adapters for the response, Balance, BalanceRequirement and Info are
 * shown. In those adapters a non-null property must be present and non-null, while a nullable one
 * may be absent or null. Pay days and deadlines stay as raw strings and are not parsed.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualificationsResponse(
    @Json(name = "balance")
    val balance: Balance,
    @Json(name = "setup")
    val setup: Setup
) {
    @JsonClass(generateAdapter = true)
    data class Balance(
        @Json(name = "info")
        val info: Info?,
        @Json(name = "requirements")
        val requirements: List<BalanceRequirement>
    ) {
        /**
         * All four properties are nullable, so an empty info object still decodes, with every
         * property null.
         */
        @JsonClass(generateAdapter = true)
        data class Info(
            @Json(name = "next_pay_day")
            val nextPayDay: String?,
            @Json(name = "prev_pay_day")
            val prevPayDay: String?,
            @Json(name = "prev_payroll_deadline")
            val prevPayrollDeadline: String?,
            @Json(name = "next_payroll_deadline")
            val nextPayrollDeadline: String?
        )
        @JsonClass(generateAdapter = true)
        data class BalanceRequirement(
            @Json(name = "detailed_message")
            val detailedMessage: String,
            @Json(name = "message")
            val message: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "value")
            val value: String,
            @Json(name = "verified")
            val verified: Boolean
        )
    }
    @JsonClass(generateAdapter = true)
    data class Setup(
        @Json(name = "requirements")
        val requirements: List<SetupRequirement>
    ) {
        @JsonClass(generateAdapter = true)
        data class SetupRequirement(
            @Json(name = "items")
            val items: List<Item>,
            @Json(name = "name")
            val name: String
        ) {
            /**
             * verified is Boolean? here but Boolean in BalanceRequirement, so only a setup item
             * can be built without a verification flag.
             */
            @JsonClass(generateAdapter = true)
            data class Item(
                @Json(name = "detailed_message")
                val detailedMessage: String,
                @Json(name = "message")
                val message: String,
                @Json(name = "name")
                val name: String,
                @Json(name = "value")
                val value: String,
                @Json(name = "verified")
                val verified: Boolean?
            )
        }
    }
}
