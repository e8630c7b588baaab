/*
 * Routes each incoming DataMarker payload to one view-model action: an emitted effect, navigation,
 * loading, or a viewState update.
 */
package app.directdeposit.share2

import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput

private suspend fun DirectDepositShareViewModel.handleSharePayload(payload: DataMarker) {
    // Used as a statement, so a payload type with no branch does nothing.
    when (payload) {
        is Initialize ->
            submitSignature(payload)

        is ValnoDexClickedAction -> generateForm()
        is CardEntryEvent -> navigateToPercentSelection()
        is AdvanceDetailsAction -> loadDirectDepositInfo()
        is RefreshFormWithUpdatedValues -> handleFileState(payload)
        is BalanceLoadedEvent -> emitAction(RetrieveData)
        is CardLockStateAction -> handleContinue()
        is CloseAction -> submitForm()
        is CloseClickedAction -> emitAction(SendOutput(DirectDepositShareOutput.BackClicked))
        is BlockerPayload ->
            emitAction(SendOutput(DirectDepositShareOutput.CloseClicked))

        is ShareDetailsClickedAction -> _viewState.emit(
            viewState.value.copy(
                showBottomSheet = false,
            )
        )

        is CardFetchedAction -> {
            // Navigation runs first; the copy then reads viewState.value after it returns and
            // clears only showBottomSheet.
            navigateToEmailEntry()
            _viewState.emit(viewState.value.copy(showBottomSheet = false))
        }

        is RetryAction -> {
            // As above, the sheet is hidden only after shareFile1 returns; an exception there
            // leaves it shown.
            shareFile1()
            _viewState.emit(viewState.value.copy(showBottomSheet = false))
        }
    }
}
