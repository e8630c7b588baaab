package com.alleria.wallet.directdeposit.impl.takeover

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import callback.OutputResultCallback
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import components.GenericScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import shared.ActionMarker
import ui.ShowAnimatedVisibility

@AndroidEntryPoint
class DirectDepositTakeoverFragment :
    Hilt_DirectDepositTakeoverFragment<DirectDepositTakeOverInput, DirectDepositTakeOverOutput>(DIRECT_DEPOSIT_TAKE_OVER_KEY),
    ScreenContract {

    override val viewModel: DirectDepositTakeOverViewModel by viewModels()

    @Inject
    lateinit var directDepositNavigator: ActionMarker

    /**
     * Registered as a property so it exists before the fragment is started, as the Activity Result
     * API requires.
     */
    private val directDepositFormActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OutputResultCallback<DirectDepositCoordinatorOutput> { output, _ ->
            viewModel.handleEvent(FormResultAction(output = output))
        }
    )

    /**
     * Empty on purpose: system back does nothing, so the screen is left only through its buttons
     * or an effect.
     */
    override fun onSystemBackClick() {
        // no-op
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()

        val title = stringResource(id = R.string.direct_deposit_take_over_title)
        val body = stringResource(id = R.string.direct_deposit_take_over_body)
        val next = stringResource(
            R.string.direct_deposit_take_over_button,
            stringResource(id = R.string.branch_account)
        )
        val branchAccount = stringResource(id = R.string.branch_account)
        val subtitle = stringResource(
            R.string.direct_deposit_take_over_subtitle,
            branchAccount
        )

        Box(modifier = Modifier.fillMaxSize()) {
            val backButton = stringResource(id = R.string.direct_deposit_take_over_next_time)

            GenericScreen(next, backButton) {
                // Resource id is given as a literal number rather than an R reference; it must
                // match the drawable in the built resources.
                imageRes = 2131231172
                header(subtitle, false)
                // The primary button shows the title text but sends BackAction, which loads
                // organization settings on the way to the form.
                primaryButton(title, onClick = { viewModel.handleEvent(BackAction) })
                // The secondary button shows the body text but sends NextAction, which finishes
                // this screen.
                secondaryButton(body, onClick = { viewModel.handleEvent(NextAction) })
            }

            ShowAnimatedVisibility(isLoading = state.showLoading)
        }
    }

    override fun handleEffect(effect: DirectDepositTakeoverState) {
        when (effect) {
            is NavigateToDirectDepositForm -> navigateToDirectDepositForm(effect)
            is FinishEffect -> sendOutput(DirectDepositTakeOverOutput.Finish)
        }
    }

    private fun navigateToDirectDepositForm(effect: NavigateToDirectDepositForm) {
        directDepositNavigator.openDirectDepositForm(
            activity = requireActivity(),
            resultLauncher = directDepositFormActivityResult,
            cardAccount = effect.cardAccount,
            orgHasAutoEmail = effect.orgHasAutoEmail,
            orgHasLongForm = !effect.orgHasLogin,
            onboardingIncludeDirectDepositSubmission = effect.onboardingIncludeDirectDepositSubmission
        )
    }

    companion object {
        /**
         * Key passed to the base class to route this screen's output.
         */
        const val DIRECT_DEPOSIT_TAKE_OVER_KEY = "DIRECT_DEPOSIT_TAKE_OVER_KEY"
    }
}
