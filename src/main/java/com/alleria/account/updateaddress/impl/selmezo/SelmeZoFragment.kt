/*
 * Hosts the address confirmation screen. The Compose content draws the view model's view state and
 * passes user actions to its handleAction. Effects return through handleEffect and become either
 * an output for the parent or an error dialog. When the view is created, it sets the keyboard soft
 * mode. For onboarding input only, it also records whether the address was deliverable. Code
 * holding the fragment can push a new address and deliverability flag through updateViewState.
 */
package com.alleria.account.updateaddress.impl.selmezo

import app.selmezo.SelmeZoUi
import app.selmezo.SelmeZoViewModel
import app.selmezo.HandleUpdateViewState
import app.selmezo.ScreenLayer
import app.selmezo.SendOutput
import app.selmezo.ShowErrorDialog

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.profile.Address

import app.navigation.sheet.ScreenContract

import viewsetup.setupKeyboardSoftMode

internal class SelmeZoFragment :
    Hilt_SelmeZoFragment<SelmeZoInput, SelmeZoOutput>(ADDRESS_CONFIRMATION_KEY),
    ScreenContract<ScreenLayer, SelmeZoViewModel> {

    override val viewModel: SelmeZoViewModel by viewModels()

    /**
     * Outputs carried by effects go to the parent unchanged.
     */
    override fun handleEffect(effect: ScreenLayer) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = "SelmeZoFragment"
        )
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        val handleAction = viewModel::handleAction
        SelmeZoUi(
            state = state,
            handleAction = handleAction
        )
    }

    /**
     * Back is reported to the parent directly, not routed through the view model.
     */
    override fun onSystemBackClick() {
        sendOutput(SelmeZoOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyboardSoftMode(view)

        // Binding input to a local val lets the smart cast to Onboarding apply; any other input
        // kind records nothing.
        when (val input = input) {
            is SelmeZoInput.Onboarding -> {
                // One pageview is tracked on each view creation, so a recreated view tracks it
                // again.
                if (input.isDeliverable) {
                    eventTracker.trackEvent("onboardingV2:address|deliverable:pageview")
                } else {
                    eventTracker.trackEvent("onboardingV2:address|undeliverable:pageview")
                }
            }
            else -> Unit
        }
    }

    /**
     * Wraps the values in a HandleUpdateViewState action, so the change reaches the screen only
     * through the view model's state.
     */
    public fun updateViewState(address: Address, isDeliverable: Boolean) {
        viewModel.handleAction(HandleUpdateViewState(address, isDeliverable))
    }

    public companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        public const val ADDRESS_CONFIRMATION_KEY = "address_confirmation_key"
    }
}
