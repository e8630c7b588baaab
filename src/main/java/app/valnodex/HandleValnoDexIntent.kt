/*
 * Routes each limits intent to its view-model handler. A handler may update the view state,
 * dispatch another intent, or send an output.
 */
package app.valnodex

import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import app.wallet4.AtmWithdrawalStatus

internal suspend fun ValnoDexViewModel.handleValnoDexIntent(intent: LimitsAction) {
    when (intent) {
        is FetchAtmData           -> fetchAtmData(intent)
        is AllowWithdrawalToggle  -> loadValnoDex(intent.allowWithdrawal)
        is AdjustDailyLimitClick  -> if (intent.monthlyPercentageUsed >= 100) sendOutput(ShowMonthlyLimitMessage) else dispatch(RefreshValnoDex)
        is OpenBottomSheet        -> {
            val s = viewState.value
            val currentWithdrawal = s.allowWithdrawal
            val currentDaily = s.dailyLimit.usagePercent()
            val currentMonthly = s.monthlyLimit.usagePercent()
            // The checks run in order: withdrawal off takes priority over any limit, and a hit
            // monthly limit takes priority over a hit daily one. For example, daily 100 and
            // monthly 100 give MONTHLY_LIMIT_HIT.
            val status = when {
                !currentWithdrawal -> AtmWithdrawalStatus.OFF
                currentMonthly >= 100 -> AtmWithdrawalStatus.MONTHLY_LIMIT_HIT
                currentDaily >= 100 -> AtmWithdrawalStatus.DAILY_LIMIT_HIT
                else -> AtmWithdrawalStatus.ON
            }
            sendOutput(EmitOutput(ValnoDexOutput.Finish(status)))
        }
        is RefreshValnoDex       -> refreshValnoDex()
        is ClearValnoDexState    -> _viewState.emit(viewState.value.copy(showBottomSheet = false))
        is HandleAtmLimitHover    -> handleAtmLimitHover(intent.hoveredValue)
        is HandleBottomSheetPrimaryClick -> handleBottomSheetPrimaryClick(intent.selectedValue)
    }
}
