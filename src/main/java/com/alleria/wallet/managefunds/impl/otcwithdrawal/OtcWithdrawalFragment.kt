/*
 * Shows a dialog with how many OTC withdrawals remain and the weekday and hour their limit resets,
 * both taken from the fragment input. Closing, system back and learn more are not acted on here
 * but passed on through sendOutput, and a page view is tracked once the view is created.
 */
package com.alleria.wallet.managefunds.impl.otcwithdrawal

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import com.alleria.wallet.managefunds.impl.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import walletui.InfoDialog

@AndroidEntryPoint
internal class OtcWithdrawalFragment :
    Hilt_OtcWithdrawalFragment<OtcWithdrawalInput, OtcWithdrawalOutput>(OTC_WITHDRAWAL_KEY) {

    /**
     * System back sends the same CloseClicked output as the dialog's close action.
     */
    override fun onSystemBackClick() = sendOutput(OtcWithdrawalOutput.CloseClicked)

    @Composable
    override fun ScreenContent() {
        // The learn-more URL is read here and handed on inside the output instead of being opened
        // by this fragment.
        val learnMoreText = getString(R.string.otc_withdrawal_learn_more_url)
        val withdrawalsRemaining = input.withdrawalsRemaining
        val resetTime = input.nextReset
        // A null nextReset leaves both the day and the hour as empty strings.
        val resetDay = resetTime?.format(dayOfWeekFormatter) ?: ""
        val resetHour = resetTime?.format(timeFormatter) ?: ""

        InfoDialog(
            resetDay = resetDay,
            resetTime = resetHour,
            withdrawalsRemaining = withdrawalsRemaining,
            close = { sendOutput(OtcWithdrawalOutput.CloseClicked) },
            learnMore = { sendOutput(OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl(learnMoreText)) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("wallet:otcWithdrawal|root:pageview")
    }

    companion object {
        const val OTC_WITHDRAWAL_KEY = "otc_withdrawal_key"
        /**
         * In an English locale, a reset at 15:00 on a Monday formats as Monday and 3 PM.
         */
        private val dayOfWeekFormatter = DateTimeFormatter.ofPattern("EEEE")
        private val timeFormatter = DateTimeFormatter.ofPattern("h a")
    }
}
