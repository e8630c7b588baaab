/*
 * Hosts the SSN entry screen: Compose renders the view model's state, user actions go to the view
 * model, and its effects come back here to show dialogs or emit outputs.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class SsnEntryFragment :
    Hilt_SsnEntryFragment<SsnEntryInput, SsnEntryOutput>(SSN_ENTRY_KEY),
    ScreenContract<SsnEntryContract, SsnEntryViewModel> {

    override val viewModel: SsnEntryViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever the view model publishes a new state.
        val viewState by viewModel.viewState.collectAsState()
        SsnScreen(viewState, viewModel::handleAction)
    }

    override fun handleEffect(effect: SsnEntryContract) {
        // The dialog's callback sends OnScreenStarted back to the view model, which rebuilds the
        // view state the way it does on screen start.
        when (effect) {
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                requireActivity().supportFragmentManager,
                "SsnEntryFragment",
            ) { viewModel.handleAction(OnScreenStarted) }
            is SendOutput -> sendOutput(effect.output)
        }
    }

    override fun onSystemBackClick() {
        // System back emits BackClicked directly, bypassing the view model.
        sendOutput(SsnEntryOutput.BackClicked)
    }

    companion object {
        const val SSN_ENTRY_KEY = "ssn_entry_key"
    }
}
