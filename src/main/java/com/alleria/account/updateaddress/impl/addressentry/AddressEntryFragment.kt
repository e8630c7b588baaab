/*
 * Hosts the address entry screen in a fragment. The Compose content draws the view model's state
 * and sends user actions back to its handleAction. Effects the view model emits come back through
 * handleEffect. Each one becomes an output for the parent, a dialog about a missing secondary
 * line, or an error dialog. Tapping the button on that dialog sends AddressDetailsRequired(true)
 * to the view model. System back skips the view model and sends BackClicked directly.
 */
package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressDetailsRequired
import app.addressentry.AddressEntryViewModel
import app.addressentry.AddressFlowEvent
import app.addressentry.AddressPlaceholder
import app.addressentry.SendOutput
import app.addressentry.ShowErrorDialog
import app.addressentry.AddressFlowEffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

import entryscreen.AddressEntryScreen

import app.navigation.sheet.ScreenContract

internal class AddressEntryFragment :
    Hilt_AddressEntryFragment<AddressEntryInput, AddressFlowEffect>(ADDRESS_ENTRY_KEY),
    ScreenContract<AddressFlowEvent, AddressEntryViewModel> {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes but is cleared
     * along with the fragment.
     */
    override val viewModel: AddressEntryViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Reading through the delegate makes the screen recompose each time the state emits a new
        // value.
        val viewState by viewModel.state.collectAsState()

        AddressEntryScreen(
            state = viewState,
            handleAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(AddressEntryOutput.BackClicked)
    }

    override fun handleEffect(effect: AddressFlowEvent) {
        // Each effect kind maps to one reaction here; only the dialog button below sends anything
        // back to the view model.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is AddressPlaceholder -> showAddressSecondaryMissingDialog()
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showAddressSecondaryMissingDialog() {
        // The pageview is tracked each time the dialog is shown; the tap is tracked separately
        // inside the button callback, just before the view model is told secondary details are
        // required.
        eventTracker.trackEvent("addressSearch:manualEntry|missingSecondaryInfo:pageview")
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        SimpleDialog.showActionDialog(
            title = getString(R.string.secondary_line_required),
            message = getString(R.string.account_address_missing_secondary_message),
            actionText = getString(R.string.understood),
            onActionClicked = {
                eventTracker.trackEvent("addressSearch:manualEntry|missingSecondaryInfo:primary.tap")
                viewModel.handleAction(AddressDetailsRequired(true))
            },
            tag = "AddressEntryFragment",
            fragmentManager = childFragmentManager
        )
    }

    /**
     * The dialog content arrives ready-built inside the effect, so this fragment only chooses
     * where to show it.
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = "AddressEntryFragment"
        )
    }

    public companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        public const val ADDRESS_ENTRY_KEY = "address_entry_key"
    }
}
