package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

import app.navigation.sheet.ScreenContract
import ui.PinEntryRoute
import ui.collectViewState
import ui.requestKey
import ui.takeIfTrue

/**
 * PIN entry bottom sheet for EBT Cash flows.
 *
 * Routes completion or failure back to the parent via output + optional error dialog.
 */
class ValsaVexPinEntryBottomSheetFragment :
    Hilt_ValsaVexPinEntryBottomSheetFragment<
        ValsaVexPinEntryBottomSheetInput,
        ValsaVexPinEntryBottomSheetOutput
    >(EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY), ScreenContract {

    // Scoped to this fragment, so the PIN state lives only as long as the sheet.
    override val viewModel: PinEntryViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the event once per view creation, so it fires again if the view is recreated.
        eventTracker.trackEvent(input.analyticsEvent)
    }

    @Composable
    override fun ScreenContent() {
        val state by collectViewState(viewModel.viewState)
        PinEntryRoute(viewState = state, handleAction = viewModel::handleAction)
    }

    // Both branches hand a result to the parent before dismissing, so the parent always learns why
    // the sheet closed.
    override fun handleEffect(effect: PinEntryEffect) {
        when (effect) {
            is SendOutput -> {
                sendOutput(effect.output)
                // Output is sent before dismissing so the result is delivered while the sheet is
                // still attached.
                dismiss()
            }
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(
                    content = effect.dialogContent,
                    fragmentManager = childFragmentManager,
                    requestKey = requestKey,
                    // Only closes the sheet when the effect asks for it
                    onClose = takeIfTrue(effect.closeOnDismiss) {
                        // The close reason comes from the effect, letting the parent tell which
                        // flow was abandoned.
                        sendOutput(
                            ValsaVexPinEntryBottomSheetOutput.CloseClicked(
                                reason = effect.reason
                            )
                        )
                        dismiss()
                    }
                )
            }
        }
    }

    // Back presses are not handled here, and the empty override below leaves the sheet open on
    // system back.
    override val handlesSystemBackClick: Boolean = false

    override fun onSystemBackClick() {}

    companion object {
        const val EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY =
            "ebt_cash_pin_entry_bottom_sheet_key"
    }
}
