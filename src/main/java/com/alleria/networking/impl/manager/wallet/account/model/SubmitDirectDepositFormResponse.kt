/*
 * Carries the direct-deposit form reply: a single payroll email that may be null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDirectDepositFormResponse(
    @Json(name = "payroll_email") val payrollEmail: String?
)
