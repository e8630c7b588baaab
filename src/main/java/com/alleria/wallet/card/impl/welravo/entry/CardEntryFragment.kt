/*
 * Shows the card entry screen and relays between its view model and the caller. ScreenContent
 * collects the view model's state for CardEntryScreen and sends user actions straight to
 * handleAction. The view model answers with effects, which handleEffect turns either into outputs
 * via sendOutput or into a dialog whose confirm button feeds ClearCardNumber back to the view
 * model. System back bypasses the view model and emits CloseClicked directly.
 */
package com.alleria.wallet.card.impl.welravo.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.cardentry.CardEntryAction
import app.cardentry.CardEntryEffect
import app.cardentry.CardEntryScreen
import app.cardentry.CardEntryViewModel
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.card.impl.R.string as strings

internal class CardEntryFragment : Hilt_CardEntryFragment<CardEntryInput, CardEntryOutput>(
    CARD_ENTRY_KEY
), ScreenContract<CardEntryEffect, CardEntryViewModel> {

    override val viewModel: CardEntryViewModel by viewModels()

    override fun handleEffect(effect: CardEntryEffect) {
        when (effect) {
            is CardEntryEffect.SendOutput -> sendOutput(effect.output)
            is CardEntryEffect.BranchBinDetected -> showBranchBinDetectedDialog()
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState re-reads viewState on each emission, so the screen recomposes with every
        // new state.
        val cardEntryViewState by viewModel.viewState.collectAsState()

        CardEntryScreen(
            cardEntryViewState = cardEntryViewState,
            onAction = viewModel::handleAction
        )
    }


    override fun onSystemBackClick() {
        sendOutput(CardEntryOutput.CloseClicked)
    }

    /**
     * The message embeds the branch debit card title. The dialog is shown through
     * childFragmentManager, so it is attached to this fragment rather than to its activity.
     */
    fun showBranchBinDetectedDialog() {
        SimpleDialog.showCustomDialog(
                getString(strings.payment_card_too_soon_branch_bin_detected_title),
                getString(
                    strings.payment_card_too_soon_branch_bin_detected_message, getString(strings.branch_debit_card_title)
                ),
                positiveButtonText = getString(strings.generic_ok),
                // Confirming the dialog clears the entered card number
                positiveAction = {
                    viewModel.handleAction(CardEntryAction.ClearCardNumber(true))
                },
                fragmentManager = childFragmentManager,
            tag = "CardEntryFragment"

        )
    }

    companion object {
        const val CARD_ENTRY_KEY = "card_entry_key"
    }
}
