package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import components.resolve
import app.navigation.sheet.ScreenContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigator.EbtCashNavigator
import screens.dialogRequestKey
import app.comparisontable.ToastPresenter

@AndroidEntryPoint
internal class ValsaVexLandingFragment : Hilt_ValsaVexLandingFragment<ValsaVexLandingInput, ValsaVexLandingOutput>(
    EBT_CASH_LANDING_KEY
), ScreenContract {

    override val viewModel: LandingViewModel by viewModels()

    @Inject lateinit var valsaVexNavigator: EbtCashNavigator
    @Inject lateinit var intentLauncher: BrowserLauncher
    @Inject lateinit var toast: ToastPresenter

    /**
     * Each effect is handled once here; toasts and dialogs use the fragment's context and child
     * fragment manager, so they need the fragment attached.
     */
    override fun handleEffect(effect: LandingEffect) {
        when (effect) {
            is LandingEffect.SendOutputEffect -> sendOutput(effect.output)
            is LandingEffect.OpenUrlEffect -> intentLauncher.openUrl(
                requireActivity(),
                getString(2131952291),
                false,
            )
            is LandingEffect.ShowToast -> toast.showToast(
                requireContext(),
                effect.text.resolve(requireContext()),
                null,
                false,
                1,
            )
            is LandingEffect.ShowDialogEffect -> {
                SimpleDialog.showContentDialog(
                    dialogContent = effect.dialogContent,
                    fragmentManager = childFragmentManager,
                    requestKey = dialogRequestKey(this),
                )
            }
            is LandingEffect.ShowErrorDialogEffect -> {
                valsaVexNavigator.showErrorDialog(
                    context = requireContext(),
                    fragmentManager = childFragmentManager,
                    onDismiss = { viewModel.handleAction(CardEntryEvent) },
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Collection pauses while the lifecycle is below started, so no state is drawn when the
        // screen is not visible.
        val state by viewModel.uiState
            .collectAsStateWithLifecycle()

        LandingComponents.ScreenContent(
            state,
            viewModel::handleAction,
        )
    }

    /**
     * Back press closes the screen through an output rather than popping the back stack directly.
     */
    override fun onSystemBackClick() = sendOutput(ValsaVexLandingOutput.CloseClicked)

    /**
     * Dispatches a refresh action to the view model.
     */
    fun refresh() = viewModel.handleAction(
        HandleLandingEventAction(false),
    )

    companion object {
        const val EBT_CASH_LANDING_KEY: String = "ebt_cash_landing_key"
    }
}
