/*
 * Hosts the employer selection screen as a fragment. Its Compose content renders the view model's
 * state and routes user actions to handleAction. Effects coming back from the view model either
 * send a result out through sendOutput or show an error dialog.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Employer selection step of the direct deposit flow; results leave as
 * DirectDepositEmployerSelectionOutput values under DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY.
 */
@AndroidEntryPoint
internal class DirectDepositEmployerSelectionFragment :
    Hilt_DirectDepositEmployerSelectionFragment<DirectDepositEmployerSelectionInput, EmployerSelectionViewState>(
        DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY,
    ),
    ScreenContract<ViewStateMarker, DirectDepositEmployerSelectionViewModel> {

    companion object {
        /**
         * Passed to the base class constructor as the key for this screen's results.
         */
        const val DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY = "direct_deposit_employer_selection_key"
    }

    override val viewModel: DirectDepositEmployerSelectionViewModel by viewModels()

    override fun handleEffect(effect: ViewStateMarker) {
        // Effects other than these two fall through and are ignored; error dialogs are shown in
        // the child fragment manager, tagged with this class's simple name.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                dialogContent = effect.dialogContent,
                fragmentManager = childFragmentManager,
                tag = javaClass.simpleName,
            )
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen whenever the view model emits a new state.
        val state by viewModel.viewState.collectAsState()
        EmployerSelectionScreen(state = state, onAction = viewModel::handleAction)
    }

    /** System back is reported as the same CloseClicked output as the close button. */
    override fun onSystemBackClick() {
        sendOutput(DirectDepositEmployerSelectionOutput.CloseClicked)
    }
}
