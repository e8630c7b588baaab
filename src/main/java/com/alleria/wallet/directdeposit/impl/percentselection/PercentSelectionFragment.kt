/*
 * Hosts the percent-selection screen in a fragment registered under PERCENT_SELECTION_KEY. It
 * collects the view model's viewState as Compose state and forwards UI actions to handleAction.
 * Effects that are PercentSendOutput are unwrapped and passed to sendOutput. A system back press
 * is reported as BackClicked through the same sendOutput path.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.dialog.state.ViewStateMarker
import app.directdeposit.share.PercentSelectionViewModel
import app.directdeposit.share.PercentSendOutput
import app.navigation.sheet.ScreenContract

public class PercentSelectionFragment : Hilt_PercentSelectionFragment<PercentSelectionInput, PercentSelectionOutput>(
    PERCENT_SELECTION_KEY,
),
    ScreenContract<ViewStateMarker, PercentSelectionViewModel> {
    override val viewModel: PercentSelectionViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        PercentSelectionContent(viewState = viewState, onAction = viewModel::handleAction)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // An effect that is not a PercentSendOutput matches no branch here, so nothing happens for
        // it.
        when (effect) {
            is PercentSendOutput -> sendOutput(effect.output)
        }
    }

    override fun onSystemBackClick() {
        sendOutput(PercentSelectionOutput.BackClicked)
    }

    public companion object {
        public const val PERCENT_SELECTION_KEY: String = "percent_selection_key"
    }
}
