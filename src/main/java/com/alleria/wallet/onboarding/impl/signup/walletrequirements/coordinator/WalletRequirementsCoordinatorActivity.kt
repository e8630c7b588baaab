package com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import dagger.hilt.android.AndroidEntryPoint
import launcher.SimpleActivityLauncher
import app.mvi.BaseActivity
import app.mvi.BaseViewModel
import navigation.ScreenLauncher
import requirements.BlockerEvent
import requirements.DismissEvent
import app.onboarding.requirements.FinishEvent
import app.onboarding.requirements.RequirementsEvent
import requirements.RequirementsViewModel
import requirements.ShowHelpEvent
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
class WalletRequirementsCoordinatorActivity : BaseActivity() {

    private val requirementsViewModel by viewModels<RequirementsViewModel>()

    override val viewModel: BaseViewModel
        get() = requirementsViewModel

    override fun handleEffect(effect: ViewStateMarker) {
        // The cast throws ClassCastException if the view model emits any effect that is not a
        // RequirementsEvent.
        when (val event = effect as RequirementsEvent) {
            is FinishEvent -> {
                // Success output is sent only before finishing on success; a failed finish closes
                // with no output.
                if (event.isSuccess) {
                    sendSuccessOutput(WalletRequirementsCoordinatorOutput.Success)
                }
                finish()
            }

            is ShowHelpEvent -> dispatch(ScreenLauncher(23))
            is BlockerEvent -> dispatch(SimpleActivityLauncher(event.dispatchInfo, 7))
            is DismissEvent -> dismissFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are set on every create, including recreation, so results arriving after a
        // configuration change still reach handleResult.
        setResultListener(key = WalletRequirementsInitialFragment.WALLET_REQUIREMENTS_INITIAL_KEY) { _, result ->
            handleResult(result)
        }
        // Passcode entry results share the same handler as the initial screen.
        setResultListener(key = "passcode_entry_key") { _, result ->
            handleResult(result)
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the view model emits a state that is not a CoordinatorViewState.
        val state = viewState as CoordinatorViewState
        setLoading(state.isLoading)
        showDialog(state.dialog)
    }
}
