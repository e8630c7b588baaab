package com.alleria.wallet.atm.impl.limits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.valnodex.ValnoDexViewModel
import app.valnodex.LimitsEvent
import app.valnodex.OpenBottomSheet
import app.valnodex.SendOutput
import app.valnodex.ShowErrorDialog
import app.valnodex.ShowMonthlyLimitMessage
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import app.ui5.AtmFeeScreens
import dagger.hilt.android.AndroidEntryPoint
import extensions.collectAsStateWithComposeLifecycle
import extensions.requestKey
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
class ValnoDexFragment : Hilt_ValnoDexFragment<NoInput, ValnoDexOutput.Finish>(ATM_LIMITS_KEY),
    ScreenContract {
    override val viewModel: ValnoDexViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val valnoDexViewState by viewModel.viewState.collectAsStateWithComposeLifecycle()
        AtmFeeScreens.renderFeeScreen(valnoDexViewState, viewModel::handleAction)
    }

    /**
     * System back does not close the screen directly; it asks the view model to open the bottom
     * sheet instead.
     */
    override fun onSystemBackClick() = viewModel.dispatch(OpenBottomSheet)
    /**
     * One-shot events from the view model; dialogs go on the child fragment manager so they belong
     * to this screen.
     */
    override fun handleEffect(effect: LimitsEvent) = when (effect) {
        is SendOutput -> sendOutput(effect.output)
        is ShowMonthlyLimitMessage -> SimpleDialog.showConfirmDialog(
            getString(R.string.monthly_limit_message_title),
            getString(R.string.monthly_limit_message_subtitle),
            childFragmentManager
        )

        is ShowErrorDialog -> SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = requestKey(),
            onActionButtonClickListener = {
                if (effect.isTerminating) {
                    viewModel.dispatch(OpenBottomSheet)
                }
            }
        )
    }

    companion object {
        /**
         * Shared with the coordinator activity, which observes fragment results under this key.
         */
        const val ATM_LIMITS_KEY = "atm_limits_key"
    }
}
