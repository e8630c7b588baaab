package app.valnodex

import com.alleria.models.api.wallet.AtmLimit

/** Turns ATM withdrawals on (restoring the saved limit) or off (limit 0). */
internal data class LoadValnoDex(val isAppLaunch: Boolean) : LimitsAction

/** Checks an amount picked in the limit sheet against the current maximum. */
internal data class ValidateAmount(val amount: String) : LimitsAction

/** Sets the daily limit to the amount picked in the sheet. */
internal data class LoadDailyLimit(val amount: String) : LimitsAction

/** Opens the limit sheet with its options. */
internal data object LoadLimitOptions : LimitsAction

/** Leaves the screen, reporting the withdrawal state. */
internal data object OpenBottomSheet : LimitsAction

/** The daily ATM limit among [limits], if the server sent one. */
internal fun AtmLimit.Companion.dailyLimitOf(limits: List<AtmLimit>): AtmLimit? =
    limits.firstOrNull { it.controlType == "Dom_ATM_Per_Day" }

/** The monthly ATM limit among [limits], if the server sent one. */
internal fun AtmLimit.Companion.monthlyLimitOf(limits: List<AtmLimit>): AtmLimit? =
    limits.firstOrNull { it.controlType == "Dom_ATM_Per_Month" }

/** Tells that the monthly limit is used up, so the daily limit can't be raised now. */
internal data object ShowMonthlyLimitMessage : LimitsEvent
