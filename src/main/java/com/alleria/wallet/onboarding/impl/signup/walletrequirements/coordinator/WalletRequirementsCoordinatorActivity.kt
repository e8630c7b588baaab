/*
 * Hosts the wallet requirements flow. RequirementsViewModel drives it, and this activity turns the
 * view model's effects into screens, an output or finishing, and renders its visibility state.
 * Results from the pushed screens come back through listeners registered in onCreate and go into
 * handleResult, closing the loop. Screens are stacked with back-stack entries, so DismissEvent
 * pops the top one and finishes the activity when nothing is left to pop.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialInput
import app.mvi.BaseActivity
import app.mvi.BaseViewModel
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

    override val viewModel: BaseViewModel<*, *>
        get() = requirementsViewModel

    override fun handleEffect(effect: ViewStateMarker) {
        // Effects are cast to RequirementsEvent, and the branches cover finishing, help, blocker
        // and dismiss.
        when (val event = effect as RequirementsEvent) {
            is FinishEvent -> {
                // Success is reported only for a successful finish; a failed finish closes the
                // activity without sending any output.
                if (event.isSuccess) {
                    sendOutput(WalletRequirementsCoordinatorOutput.Success)
                }
                finish()
            }

            is ShowHelpEvent -> showScreen(WalletRequirementsInitialFragment(), WalletRequirementsInitialInput(2131952491, true))
            is BlockerEvent -> showScreen(PasscodeEntryFragment(), event.dispatchInfo)
            is DismissEvent -> if (!supportFragmentManager.popBackStackImmediate()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListener(WalletRequirementsInitialFragment.WALLET_REQUIREMENTS_INITIAL_KEY) { result ->
            requirementsViewModel.handleResult(result)
        }
        // The passcode screen's results are fed into the same handleResult as the initial screen's
        // results.
        registerResultListener("passcode_entry_key") { result ->
            requirementsViewModel.handleResult(result)
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The view model is expected to publish CoordinatorViewState, whose two flags drive the
        // content and overlay visibility.
        val state = viewState as CoordinatorViewState
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    // Shows a screen of the flow over the previous one; back returns to it.
    private fun showScreen(fragment: Fragment, input: Parcelable) {
        // The input goes into the arguments bundle under input_key, which keeps it across fragment
        // recreation.
        fragment.arguments = bundleOf("input_key" to input)
        // Replace swaps the fragment in the content container, and addToBackStack lets
        // popBackStackImmediate in the DismissEvent branch bring the previous screen back.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
    }
}
