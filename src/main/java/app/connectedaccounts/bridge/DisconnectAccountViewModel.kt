/*
 * Turns the screen becoming visible and the outputs of the connected-accounts and
 * disconnect-account screens into one-shot effects for the activity. Every action goes through
 * dispatchAction, which launches a coroutine and maps the action to one or more
 * ConnectedAccountsState effects sent with sendEffect. The view model keeps no state of its own:
 * the state is NoStateHolder and the view state is fixed. Outputs it does not handle are logged
 * and close the screen.
 */
package app.connectedaccounts.bridge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import app.mvi.BaseViewModel
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState

class DisconnectAccountViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<NoStateHolder, CoordinatorViewState>(savedStateHandle) {
    override fun createInitialState(): NoStateHolder = NoStateHolder

    init {
        initialize()
    }

    /**
     * Every state maps to the same CoordinatorViewState(true, false), so the view state never
     * changes.
     */
    override fun toViewState(state: NoStateHolder): CoordinatorViewState = CoordinatorViewState(true, false)

    /** Hands [effect] to the activity. */
    private fun process(effect: ConnectedAccountsState) = sendEffect(effect)

    /**
     * Only a call with true dispatches ScreenShown, and each such call sends another LoadAccounts
     * effect.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            dispatchAction(ScreenShown)
        }
    }

    fun dispatchAction(action: DisconnectAccountAction) {
        // Each action runs in its own coroutine on the injected dispatcher inside viewModelScope,
        // so the work is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ScreenShown -> process(LoadAccounts)
                is ConnectedAccountsOutputAction -> {
                    when (action.output) {
                        is ConnectedAccountsOutput.BackClicked -> process(NavigateBack)

                        is ConnectedAccountsOutput.CloseClicked -> process(CloseScreen)

                        is ConnectedAccountsOutput.DisconnectEwaAccountsClicked -> {
                            process(
                                NavigateToDisconnectAccount(
                                    DisconnectFlowType.EwaAccountFlow
                                )
                            )
                        }

                        is ConnectedAccountsOutput.DisconnectWalletBankAccountClicked -> {
                            // The bank name and connection id from the output are passed unchanged
                            // into the wallet bank account flow type.
                            process(
                                NavigateToDisconnectAccount(
                                    DisconnectFlowType.WalletBankAccountFlow(
                                        action.output.bankName,
                                        action.output.connectionId
                                    )
                                )
                            )
                        }

                        is ConnectedAccountsOutput.DisconnectWalletDebitCardClicked -> {
                            // The card name and card mask from the output are passed unchanged
                            // into the wallet debit card flow type.
                            process(
                                NavigateToDisconnectAccount(
                                    DisconnectFlowType.WalletDebitCardFlow(
                                        action.output.cardName,
                                        action.output.cardMask
                                    )
                                )
                            )
                        }

                        else -> {
                            // Any other connected-accounts output is logged as an error, and the
                            // screen is closed instead of being left open.
                            ErrorLogger.log(IllegalStateException("Unexpected output"))
                            process(CloseScreen)
                        }
                    }
                }

                is HandleDisconnectAccountOutput -> {
                    handleDisconnectOutput(action.disconnectAccountOutput)
                }
            }
        }
    }

    /**
     * The output may be null; null falls to the else branch like any unhandled output, so it is
     * logged and the screen closes.
     */
    private suspend fun handleDisconnectOutput(output: DisconnectAccountOutput?) {
        when (output) {
            is DisconnectAccountOutput.BackClicked -> {
                process(NavigateBack)
            }

            is DisconnectAccountOutput.ShowDisconnectedToast -> {
                // NavigateBack is sent before the toast effect, so the activity gets the back
                // navigation first and then the toast for the same flow type.
                process(NavigateBack)
                process(ShowAccountDisconnectedToast(output.flowType))
            }

            else -> {
                ErrorLogger.log(IllegalStateException("Unexpected output"))
                process(CloseScreen)
            }
        }
    }
}
