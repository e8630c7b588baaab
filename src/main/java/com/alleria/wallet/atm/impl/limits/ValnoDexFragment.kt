/*
 * Hosts the ATM limits Compose screen in a Hilt fragment that takes no input and returns a
 * ValnoDexOutput.Finish under ATM_LIMITS_KEY. The view model's view state is collected into
 * ValnoDexScreen, and user actions go back through handleAction. The fragment handles the view
 * model's effects: SendOutput delivers the result, ShowMonthlyLimitMessage and ShowErrorDialog
 * open dialogs on the child fragment manager, and any other effect is ignored. System back
 * dispatches OpenBottomSheet instead of closing the screen directly, and so does dismissing a
 * terminating error dialog.
 */
package com.alleria.wallet.atm.impl.limits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import app.valnodex.ValnoDexScreen
import com.alleria.wallet.atm.impl.R
import androidx.fragment.app.viewModels
import app.valnodex.ValnoDexViewModel
import app.valnodex.LimitsEvent
import app.valnodex.OpenBottomSheet
import app.valnodex.SendOutput
import app.valnodex.ShowErrorDialog
import app.valnodex.ShowMonthlyLimitMessage
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
class ValnoDexFragment : Hilt_ValnoDexFragment<NoInput, ValnoDexOutput.Finish>(ATM_LIMITS_KEY),
    ScreenContract<LimitsEvent, ValnoDexViewModel> {
    override val viewModel: ValnoDexViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val valnoDexViewState by viewModel.viewState.collectAsState()
        ValnoDexScreen(valnoDexViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() = viewModel.dispatch(OpenBottomSheet)
    override fun handleEffect(effect: LimitsEvent) = when (effect) {
        is SendOutput -> sendOutput(effect.output)
        is ShowMonthlyLimitMessage -> SimpleDialog.showCustomDialog(
            title = getString(R.string.monthly_limit_message_title),
            message = getString(R.string.monthly_limit_message_subtitle),
            positiveButtonText = getString(android.R.string.ok),
            fragmentManager = childFragmentManager,
        )

        is ShowErrorDialog -> SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = ATM_LIMITS_KEY,
            onDismiss = {
                if (effect.isTerminating) {
                    // Only terminating errors lead to the bottom sheet; dismissing any other error
                    // leaves the screen as it is.
                    viewModel.dispatch(OpenBottomSheet)
                }
            }
        )

        else -> Unit
    }

    companion object {
        /**
         * The coordinator activity observes results under this key, and it also tags the error
         * dialog.
         */
        const val ATM_LIMITS_KEY = "atm_limits_key"
    }
}
