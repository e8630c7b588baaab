/*
 * Hosts the RaltaRel screen as a Hilt fragment whose outputs are sent under VERIFIED_ADDRESS_KEY,
 * the key the coordinator listens on. The composable draws the view model's state and passes user
 * actions to handleAction. The view model's effects either show an error dialog or send an output.
 * System back sends BackClicked instead of popping, so the coordinator decides where back leads.
 */
package com.alleria.account.updateaddress.impl.raltarel

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.raltarel.RaltaRelScreen
import app.raltarel.ProfileListener
import app.raltarel.SendOutput
import app.raltarel.ShowErrorDialog
import common.collectState
import dagger.hilt.android.AndroidEntryPoint
import insets.applyWindowInsets
import app.navigation.sheet.ScreenContract
import app.raltarel.RaltaRelViewModel

@AndroidEntryPoint
class RaltaRelFragment :
    Hilt_RaltaRelFragment<RaltaRelInput, RaltaRelOutput>(
        VERIFIED_ADDRESS_KEY,
    ),
    ScreenContract<ProfileListener, RaltaRelViewModel> {

    override val viewModel: RaltaRelViewModel by viewModels()

    override fun handleEffect(effect: ProfileListener) {
        when (effect) {
            is ShowErrorDialog -> showErrorDialog(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // The state is read by delegate and passed whole to the screen together with the action
        // handler.
        val state by viewModel.viewState.collectState()
        RaltaRelScreen(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // Shown on the child fragment manager under a fixed request key, unlike the coordinator's
        // error dialog, which uses the activity's fragment manager.
        SimpleDialog.showContentDialog(
            effect.dialogContent,
            childFragmentManager,
            "RaltaRelFragment",
        )
    }

    override fun onSystemBackClick() {
        // Back is reported as an output, so the coordinator's view model chooses the next step.
        sendOutput(RaltaRelOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied after the base class has set up the view.
        applyWindowInsets(view)
    }

    companion object {
        /**
         * Must equal the literal the coordinator registers in onCreate, or the outputs are never
         * received there.
         */
        const val VERIFIED_ADDRESS_KEY = "verified_address_key"
    }
}
