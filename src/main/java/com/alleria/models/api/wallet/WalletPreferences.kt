/*
 * Holds three wallet preference values read from JSON. A field missing from the JSON takes its
 * default here, such as 2000.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletPreferences(
    val lastAtmDailyWithdrawalLimit: Int = 2000,
    val hasSeenCashDepositLearnMore: Boolean = false,
    val hasSeenIngoIntro: Boolean = false,
)
