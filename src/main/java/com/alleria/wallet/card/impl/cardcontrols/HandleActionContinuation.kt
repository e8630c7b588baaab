/*
 * Routes each user or dialog action into its own coroutine on viewModelScope. Every action except
 * BlockerAction either forwards an effect for the fragment through sendAction or calls a view
 * model operation.
 */
package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.viewModelScope
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import kotlinx.coroutines.launch

@Suppress("LongMethod")
internal fun CardControlsBottomSheetViewModel.handleAction(action: CardControlsBottomSheetAction) {
    viewModelScope.launch {
        // BlockerAction copies the current view state with showWebViewLoader = false, which hides
        // the loader after the page calls hideLoader. BlockerPayload becomes CloseAction, which
        // opens the web URL.
        when (action) {
            is CardControlsSettingsEvent -> {
                // loadState() must return a CardControlsBottomSheetStateHolder or the cast throws.
                // When findUsableCard() returns null, no output is sent and the sheet stays open.
                val card = (loadState() as CardControlsBottomSheetStateHolder).cardAccount.findUsableCard()
                card?.let {
                    sendAction(
                        SendOutput(
                            CardControlsBottomSheetOutput.SetPinClicked(it),
                            dismiss = true,
                        ),
                    )
                }
            }

            is CardControlsAlertEvent -> sendAction(AdvanceDetailsAction)
            is CardControlsLockEvent -> onAddToGooglePayClicked()
            is CardControlsLimitEvent -> addCardToGooglePay()
            is CardControlsFreezeEvent -> sendAction(BalanceLoadedEvent)
            is CardControlsToggleEvent -> reorderCard()
            is HandleToggleCardLock -> updateCardLock(action.isCardLocked, action.confirmLock)
            is BlockerAction -> _viewState.emit(
                (viewState.value as CardControlsBottomSheetViewState).copy(
                    showWebViewLoader = false
                )
            )
            is RetryAction -> { loadTokens() }
            is BlockerPayload -> sendAction(CloseAction)
        }
    }
}
