package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * PIN entry bottom sheet for EBT Cash flows.
 *
 * Routes completion or failure back to the parent via output + optional error dialog.
 */
@AndroidEntryPoint
class ValsaVexPinEntryBottomSheetFragment :
    Hilt_ValsaVexPinEntryBottomSheetFragment<
        ValsaVexPinEntryBottomSheetInput,
        ValsaVexPinEntryBottomSheetOutput,
        >(EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY),
    ScreenContract<ViewStateMarker, PinEntryViewModel> {

    // Scoped to this fragment, so the PIN state lives only as long as the sheet.
    override val viewModel: PinEntryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the event once per view creation, so it fires again if the view is recreated.
        eventTracker.trackEvent(input.analyticsEvent)
        // The bottom-sheet base does not collect effects, so the sheet does it while started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        PinEntryScreen(
            state = state,
            onPinFieldCreated = { viewModel.sendAction(SetForagePinEditText(it)) },
            onSubmit = {
                viewModel.sendAction(
                    when (input.reason) {
                        ValsaVexPinEntryReason.BalanceCheck -> SubmitBalanceCheckPin
                        ValsaVexPinEntryReason.Transfer -> SubmitTransferPin
                    },
                )
            },
            onClose = { viewModel.sendAction(CloseClicked) },
        )
    }

    // Both branches hand a result to the parent before dismissing, so the parent always learns why
    // the sheet closed.
    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is SendOutput -> {
                // Output is sent before dismissing so the result is delivered while the sheet is
                // still attached.
                sendOutput(effect.output)
                dismiss()
            }
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = childFragmentManager,
                    tag = EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY,
                    // Only closes the sheet when the effect asks for it; the close reason lets
                    // the parent tell which flow was abandoned.
                    onDismiss = if (effect.closeOnDismiss) {
                        {
                            sendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(reason = effect.reason))
                            dismiss()
                        }
                    } else {
                        null
                    },
                )
            }
        }
    }

    // Back presses are not handled here, so the sheet stays open on system back.
    override val handlesSystemBackClick: Boolean = false

    override fun onSystemBackClick() {}

    companion object {
        const val EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY =
            "ebt_cash_pin_entry_bottom_sheet_key"
    }
}
