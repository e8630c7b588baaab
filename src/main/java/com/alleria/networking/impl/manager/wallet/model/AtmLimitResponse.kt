package com.alleria.networking.impl.manager.wallet.model

import Sl.o_2
import Sl.t_2

/**
 * Only increasesLeft, controlType and type lack defaults; the other Int fields default to 0 when
 * absent, but an explicit JSON null still yields null.
 */
@t_2(generateAdapter = true)
data class AtmLimitResponse(
    @o_2(name = "control_type")
    val controlType: String,
    @o_2(name = "limit_type")
    val type: String,
    @o_2(name = "value")
    val value: Int? = 0,
    @o_2(name = "calculated_value")
    val calculated: Int? = 0,
    @o_2(name = "current_max")
    val currentMax: Int? = 0,
    @o_2(name = "increased_max")
    val increasedMax: Int? = 0,
    @o_2(name = "increases_left_this_month")
    val increasesLeft: Int,
    @o_2(name = "balance")
    val balance: Int? = 0,
    @o_2(name = "balance_reset_time")
    val balanceResetTime: String?,
    @o_2(name = "increase_expiration_time")
    val increaseExpirationTime: String?
)
