/*
 * Shows the transfer agreement screen, which takes no input and turns each user action into an
 * output event. Back, close and continue taps become the three ValsaVexTransferAgreementOutput
 * objects, and the system back button sends the same BackClicked as the on-screen back. Links in
 * the agreement text open through the injected BrowserLauncher, and a page-view event is logged
 * once the view exists.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.browser.launcher.BrowserLauncher
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput.BackClicked
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput.CloseClicked
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput.ContinueClicked
import javax.inject.Inject

public class ValsaVexTransferAgreementFragment :
    Hilt_ValsaVexTransferAgreementFragment<NoInput, ValsaVexTransferAgreementOutput>(
        EBT_CASH_TRANSFER_AGREEMENT_KEY,
    ) {

    /**
     * Reading this lateinit field before injection throws, so URL opening depends on injection
     * having run.
     */
    @Inject
    public lateinit var intentLauncher: BrowserLauncher

    public companion object {
        /**
         * Passed to the superclass constructor as this screen's key.
         */
        public const val EBT_CASH_TRANSFER_AGREEMENT_KEY: String = "ebt_cash_transfer_agreement_key"
    }

    @Composable
    public override fun ScreenContent() {
        DisconnectScreen(
            onBack = ::sendBackClicked,
            onClose = ::sendCloseClicked,
            onOpenUrl = {
                openUrlFromAgreement(it)
            },
            onContinue = ::sendContinueClicked,
        )
    }

    private fun sendBackClicked() {
        sendOutput(BackClicked)
    }

    private fun sendCloseClicked() {
        sendOutput(CloseClicked)
    }

    private fun sendContinueClicked() {
        sendOutput(ContinueClicked)
    }

    private fun openUrlFromAgreement(uri: String) {
        // skipCustomTabs is true, and requireActivity throws if the fragment is detached when a
        // link is tapped.
        intentLauncher.openUrl(requireActivity(), dataString = uri, skipCustomTabs = true)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("valsaVex:transferToWallet|useAgreement:pageview")
    }

    public override fun onSystemBackClick() {
        sendOutput(BackClicked)
    }
}
