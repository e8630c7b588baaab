/*
 * Hosts the date-of-birth entry screen. The view model's state is collected into Compose state and
 * drawn by DateEntryScreen, and the screen's user actions go straight to the view model's
 * handleAction. Results reach the host only through sendOutput, either from view-model effects or
 * from a system back press.
 */
package com.alleria.wallet.onboarding.impl.signup.dobentry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput.BackClicked
import misc.MiscViewModel as BlockerAction
import misc.BlockerPayload
import misc.MiscListener
import app.navigation.sheet.ScreenContract
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import app.statements.ui.ComposeStateCollector
import app.statements.ui.DateEntryContent

class DobEntryFragment : Hilt_DobEntryFragment<DobEntryInput, DobEntryOutput>(
    DOB_ENTRY_KEY,
), ScreenContract<MiscListener, BlockerAction> {

    companion object {
        const val DOB_ENTRY_KEY = "dob_entry_key"
    }

    override val viewModel: BlockerAction by viewModels()

    /**
     * Only BlockerPayload effects are forwarded, as the output they carry. With no else branch,
     * any other MiscListener effect is dropped.
     */
    override fun handleEffect(effect: MiscListener) {
        when (effect) {
            is BlockerPayload -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by ComposeStateCollector.collectAsState(viewModel.state())
        DateEntryContent.DateEntryScreen(
            viewState = state,
            actionHandler = viewModel::handleAction,
        )
    }

    override fun onSystemBackClick() = sendOutput(BackClicked)
}
