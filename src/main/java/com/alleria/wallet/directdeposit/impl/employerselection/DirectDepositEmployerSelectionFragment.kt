package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.parcel2.AccountOption
import app.navigation.sheet.ScreenContract

internal class DirectDepositEmployerSelectionFragment :
    Hilt_DirectDepositEmployerSelectionFragment<DirectDepositEmployerSelectionInput, EmployerSelectionViewState>(
        DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY,
    ),
    ScreenContract {
    @Suppress("ConstPropertyName")
    companion object {
        const val DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY = "direct_deposit_employer_selection_key"
    }

    override val viewModel by viewModels<DirectDepositEmployerSelectionViewModel>()

    /**
     * Every effect type is handled here; a new EmployerSelectionEvent subtype breaks this
     * exhaustive when until it is added.
     */
    override fun handleEffect(effect: EmployerSelectionEvent) = when (effect) {
        is SendOutput -> sendOutput(effect.value)
        is ShowErrorDialog -> showErrorDialog(effect.content)
    }

    private fun showErrorDialog(dialogContent: AccountOption) {
        // The class simple name is the dialog tag in the child fragment manager.
        SimpleDialog.showContentDialog(dialogContent, childFragmentManager, this.javaClass.simpleName)
    }

    /**
     * remember keyed on viewModel keeps one handleAction reference across recompositions, so
     * EmployerSelection is not handed a new lambda each time.
     */
    @Composable
    override fun ScreenContent() = EmployerSelection(
        state = viewModel.stateFlow().collectAsState().value,
        onAction = remember(viewModel) {
            viewModel::handleAction
        },
    )

    /**
     * System back is reported as the same CloseClicked output as the clear event.
     */
    override fun onSystemBackClick() {
        sendOutput(DirectDepositEmployerSelectionOutput.CloseClicked)
    }
}
