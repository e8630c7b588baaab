package com.alleria.networking.impl.manager.wallet.model

import Sl.o_2
import Sl.t_2

/**
 * All three fields are required; currentBalance has no InCents suffix, though nothing here shows
 * its unit differs.
 */
@t_2(generateAdapter = true)
data class BalanceResponse(
    @o_2(name = "available_balance")
    val availableBalanceInCents: Int,
    @o_2(name = "currency_code")
    val currencyCode: String,
    @o_2(name = "current_balance")
    val currentBalance: Int
)
