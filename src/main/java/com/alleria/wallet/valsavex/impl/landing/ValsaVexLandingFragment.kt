package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.balance.BalanceCheckHandler
import app.browser.launcher.BrowserLauncher
import app.comparisontable.ToastPresenter
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.valsavex.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The EBT cash landing screen; its results leave as ValsaVexLandingOutput values under
 * EBT_CASH_LANDING_KEY for the ValsaVex coordinator.
 */
@AndroidEntryPoint
class ValsaVexLandingFragment : Hilt_ValsaVexLandingFragment<ValsaVexLandingInput, ValsaVexLandingOutput>(
    EBT_CASH_LANDING_KEY,
), ScreenContract<ViewStateMarker, LandingViewModel> {

    override val viewModel: LandingViewModel by viewModels()

    /** Shows the EBT error dialog (the generated injector builds it directly). */
    @Inject lateinit var valsaVexNavigator: BalanceCheckHandler
    @Inject lateinit var intentLauncher: BrowserLauncher
    @Inject lateinit var toast: ToastPresenter

    /**
     * Toasts and dialogs use the fragment's context and child fragment manager, so they need the
     * fragment attached.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is OpenUrlEffect -> intentLauncher.openUrl(
                requireActivity(),
                getString(R.string.ebt_cash_landing_learn_more_url),
                false,
            )
            is ShowToast -> toast.showToast(
                requireContext(),
                effect.text.asString(requireContext()),
                null,
                false,
                1,
            )
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                dialogContent = effect.dialogContent,
                fragmentManager = childFragmentManager,
                tag = "ValsaVexLandingFragment",
            )
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        LandingScreen(state = state, onEvent = viewModel::handleAction)
    }

    /** Back closes the flow through an output rather than popping the back stack directly. */
    override fun onSystemBackClick() = sendOutput(ValsaVexLandingOutput.CloseClicked)

    /** Reloads the landing quietly; the coordinator calls it after a balance check or transfer. */
    fun refresh() = viewModel.handleAction(Refresh(false))

    companion object {
        const val EBT_CASH_LANDING_KEY: String = "ebt_cash_landing_key"
    }
}
