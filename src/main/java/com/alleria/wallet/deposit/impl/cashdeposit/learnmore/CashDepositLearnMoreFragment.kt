/*
 * Shows the cash deposit learn-more screen. Its close and get-started taps, and the system back
 * press, become CashDepositLearnMoreOutput events sent through sendOutput. The learn-more tap
 * instead opens a URL from string resources through the injected BrowserLauncher.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.learnmore

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.deposit.impl.R
import common.setupAccessibility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.browser.launcher.BrowserLauncher
import app.deposit.CashDepositLearnMoreScreen

@AndroidEntryPoint
class CashDepositLearnMoreFragment :
    Hilt_CashDepositLearnMoreFragment<NoInput, CashDepositLearnMoreOutput>(CASH_DEPOSIT_LEARN_MORE_KEY) {
    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility(view)
    }

    @Composable
    override fun ScreenContent() {
        CashDepositLearnMoreScreen(
            closeClicked = { sendOutput(CashDepositLearnMoreOutput.CloseClicked) },
            getStartedClicked = { sendOutput(CashDepositLearnMoreOutput.GetStartedClicked) },
            learnMoreClicked = { launchLearnMoreIntent() },
        )
    }

    /**
     * System back sends the same CloseClicked as the close button, so the caller cannot tell the
     * two apart.
     */
    override fun onSystemBackClick() = sendOutput(CashDepositLearnMoreOutput.CloseClicked)

    /**
     * requireActivity throws if the fragment is not attached, so this must only run from UI
     * callbacks while the screen is shown. The third argument is passed as false.
     */
    private fun launchLearnMoreIntent() =
        intentLauncher.openUrl(
            requireActivity(),
            getString(R.string.deposit_intro_learn_more_url),
            false
        )

    companion object {
        const val CASH_DEPOSIT_LEARN_MORE_KEY = "cash_deposit_learn_more_key"
    }
}
