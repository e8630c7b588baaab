/*
 * Hosts the check deposit screen and turns user actions into outputs sent under CHECK_DEPOSIT_KEY:
 * continue sends ContinueClicked, while the screen's close control and the system back button both
 * send CloseClicked.
 */
package com.alleria.wallet.deposit.impl.checkdeposit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput.CloseClicked
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput.ContinueClicked
import com.alleria.navigation.api.state.NoInput
import app.deposit.CheckDepositScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.NodeMarker

class CheckDepositFragment : Hilt_CheckDepositFragment<NoInput, CheckDepositOutput>(
    CHECK_DEPOSIT_KEY
) {
    @Inject lateinit var walletRepository: NodeMarker

    @Composable
    override fun ScreenContent() {
        // The callbacks are passed by position: the first reports continue, the second close.
        CheckDepositScreen(
            { sendOutput(ContinueClicked) },
            { sendOutput(CloseClicked) }
        )
    }

    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    companion object {
        /**
         * The deposit coordinator registers its result listener under this same constant, so both
         * ends share one key.
         */
        const val CHECK_DEPOSIT_KEY = "check_deposit_key"
    }
}
