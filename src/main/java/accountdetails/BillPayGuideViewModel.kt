package accountdetails

import androidx.lifecycle.SavedStateHandle
import appconfig.AppConfiguration
import app.theme.CardType
import com.alleria.models.api.wallet.CardState
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideStateHolder
import configuration.DefaultAppConfiguration
import core.withPasscodeVerification
import marqeta.WalletMarqetaRepository
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import scope.CoroutineScope
import app.wallet4.AccountButtonState

internal class BillPayGuideViewModel(
    private val appConfiguration: AppConfiguration,
    private val walletMarqetaRepository: WalletMarqetaRepository,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val scope: CoroutineScope?,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * The view state is built from the saved navigation input, which must be a BillPayGuideInput,
     * or the cast in defaultStateHolder throws.
     */
    init {
        initialize()
    }

    override val defaultStateHolder: BillPayGuideStateHolder
        get() = BillPayGuideStateHolder((initialInput() as BillPayGuideInput).cardAccount)

    override fun createViewState(stateHolder: BillPayGuideStateHolder): BillPayGuideViewState {
        // The cast throws ClassCastException if the configuration is any other AppConfiguration.
        val isUberProCard = (appConfiguration as DefaultAppConfiguration).brand == CardType.UberProCard
        // The full number is viewable only off the UberProCard brand and when no card is both
        // physical and ACTIVE. An account with no cards at all therefore allows it.
        val showFullNumberRow = !isUberProCard && stateHolder.cardAccount.cards
            .none { it.isPhysical && it.cardState == CardState.ACTIVE }

        return BillPayGuideViewState(
            cardAccount = stateHolder.cardAccount,
            marqetaToken = null,
            showDebitCardRow = stateHolder.cardAccount.getCardLastFour() != null,
            showAccountNumbersRow = stateHolder.cardAccount.ach != null,
            allowViewDebitCard = showFullNumberRow,
            debitCardButtonState = AccountButtonState.VIEW,
            accountNumberButtonState = AccountButtonState.VIEW,
            isDebitCardLoading = false
        )
    }

    private suspend fun handleAccountNumberClick(action: BillPayGuideAction.HandleAccountNumberClick) {
        when (action.buttonState) {
            AccountButtonState.VIEW -> {
                // The loading state is emitted only after the passcode check passes.
                withPasscodeVerification {
                    emitLoadingState()
                }
            }

            AccountButtonState.COPY -> {
                // With no ACH details on the account, COPY sends no event.
                val ach = currentStateHolder().cardAccount.ach ?: return
                sendEvent(BillPayGuideEvent.CopyAccountNumber(ach.formattedAccountNumber))
            }
        }
    }

    private suspend fun sendMarqetaToken() {
        val stateHolder = currentStateHolder()
        // No event is sent when either the ACH details or the routing number is null.
        stateHolder.cardAccount.ach?.routingNumber?.let {
            sendEvent(BillPayGuideEvent.CopyRoutingNumber(it))
        }
    }
}
