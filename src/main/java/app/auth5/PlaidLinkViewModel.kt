/*
 * Runs the Plaid Link flow for a coordinator. It fetches a link token, asks the view to open Link,
 * and after Link succeeds it either creates or updates a connection through the repository or
 * reports a reconnection. Each action from sendEvent runs in a coroutine on the injected
 * dispatcher, and the steps share the state holder: Initialize stores the app and package names
 * that token requests use, and onLinkSuccess stores the LinkSuccess that connect later reads.
 * Results reach the view only as effects such as ShowPlaidLink, ShowErrorDialog, Close or
 * EmitOutput.
 */
package app.auth5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder
import com.plaid.link.linkTokenConfiguration
import com.plaid.link.result.LinkSuccess
import callback.AbstractCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import app.mvi.BaseViewModel
import app.plaid.models.PlaidCreateConnectionObject
import plaid.link.PlaidLinkRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import util.valueIf
import app.dialog.state.CoordinatorViewState

class PlaidLinkViewModel(
    private val plaidLinkRepository: PlaidLinkRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<PlaidCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Link is opened by Initialize, once per flow; becoming visible again does not reopen
            // it.
            return
        }
    }

    override fun createInitialState(): PlaidCoordinatorStateHolder {
        return PlaidCoordinatorStateHolder("", "", input as AbstractCallback, null, null, null)
    }

    override fun toViewState(state: PlaidCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState()
    }

    /**
     * Each call launches its own coroutine, so actions sent in quick succession can run
     * concurrently. Action types that no branch matches are ignored.
     */
    fun sendEvent(action: PlaidAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is Initialize -> {
                    // The names Link shows are stored first; Link opens once, on a new flow.
                    updateState { copy(packageName = action.packageName, appName = action.appName) }
                    if (currentState().linkSuccess == null) openPlaidLink(PlaidOpenLinkAction(null))
                }
                is PlaidStartAction -> openPlaidLink(PlaidOpenLinkAction(null))
                is PlaidOpenLinkAction -> openPlaidLink(action)
                is PlaidConnectAction -> connect(action)
                is PlaidLinkSuccessAction -> onLinkSuccess(action.success)
                else -> Unit
            }
        }
    }

    private suspend fun connect(action: PlaidConnectAction) {
        val state = currentState()
        val input = state.input
        // An UpdateLink input whose connectionId is null counts as a new connection and goes to
        // createConnection.
        val isUpdate = input is PlaidCoordinatorInput.UpdateLink && input.connectionId != null
        // If no LinkSuccess is stored, connect sends no request and emits no effect.
        val linkSuccess = state.linkSuccess ?: return
        // The request is built entirely from Link's metadata. Each Link account becomes a
        // PlaidAccount with its type and subtype as JSON strings, and the fields Link does not
        // supply are left null.
        val request = PlaidCreateConnectionObject(
            linkSuccess.metadata.linkSessionId,
            linkSuccess.publicToken,
            PlaidInstitution(linkSuccess.metadata.institution?.name, linkSuccess.metadata.institution?.id),
            ArrayList(linkSuccess.metadata.accounts.map { account ->
                PlaidAccount(
                    account.name,
                    account.id,
                    account.subtype.accountType.json,
                    account.subtype.json,
                    account.mask,
                    null,
                    null,
                    account.verificationStatus?.json,
                    null
                )
            }),
            // The account id is only sent for a new connection that is not closed right after linking
            valueIf(!isUpdate && !action.closeOnSuccess, action.accountId),
            action.source
        )
        // The overlay stays shown for the duration of the repository call, and every outcome below
        // hides it again.
        updateViewState { copy(isOverlayVisible = true) }
        try {
            val result = if (!isUpdate) {
                plaidLinkRepository.createConnection(request)
            } else {
                plaidLinkRepository.updateConnection(request)
            }
            when (result) {
                is Success -> {
                    val connection = result.value
                    updateViewState { copy(isOverlayVisible = false) }
                    // The cases are checked in order, so closeOnSuccess wins even when a
                    // connection came back. For example, with a null connection, accountId 42 and
                    // closeOnSuccess false, the output is ConnectionPendingForAccount; with
                    // accountId null instead, it is ConnectionMissing.
                    val output = when {
                        action.closeOnSuccess -> Close
                        connection == null && action.accountId != null -> ConnectionPendingForAccount
                        connection == null -> ConnectionMissing
                        else -> EmitOutput(PlaidCoordinatorOutput.NewConnection(connection))
                    }
                    sendEffect(output)
                }
                is Failure -> {
                    Logger.logError(result.error)
                    val error = result.error
                    updateViewState { copy(isOverlayVisible = false) }
                    // A 410 response gets its own non-dismissable dialog
                    val dialogContent = if (error.responseCode == 410) {
                        DialogContent.Error(
                            StringOrResValue.ResValue(2131952635),
                            StringOrResValue.ResValue(2131953269)
                        )
                    } else {
                        error.dialogContent
                    }
                    // The dialog's second argument is false only for a 410 response.
                    sendEffect(ShowErrorDialog(dialogContent, error.responseCode != 410))
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped as an UnknownError with code 905. It then goes through
            // the same overlay and dialog steps as a Failure result.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.log(e)
            updateViewState { copy(isOverlayVisible = false) }
            val dialogContent = if (error.responseCode == 410) {
                DialogContent.Error(
                    StringOrResValue.ResValue(2131952635),
                    StringOrResValue.ResValue(2131953269)
                )
            } else {
                error.dialogContent
            }
            sendEffect(ShowErrorDialog(dialogContent, error.responseCode != 410))
            Either.failure(error)
        }
    }

    private suspend fun openPlaidLink(action: PlaidOpenLinkAction) {
        // The view name is stored before currentState() is read, so the ShowPlaidLink effect below
        // carries this action's viewName.
        updateState { copy(previousPlaidViewName = action.viewName) }
        val state = currentState()
        val input = state.input
        // An explicit connectionId wins over the contextual connection's id, and any other input
        // type requests a token with no connection id. For example, InitializeWithToken with
        // connectionId null and a contextual connection id of 7 sends 7.
        val connectionId: Long? = when (input) {
            is PlaidCoordinatorInput.InitializeWithToken -> input.connectionId ?: input.contextualPlaidConnection?.id
            is PlaidCoordinatorInput.UpdateLink -> input.connectionId ?: input.contextualPlaidConnection?.id
            else -> null
        }
        try {
            // The token is requested for the "AUTH" product with the names stored by Initialize.
            // Before Initialize runs, those names are the empty strings from createInitialState.
            val result = plaidLinkRepository.createLinkToken(
                listOf("AUTH"),
                state.appName,
                state.packageName,
                connectionId
            )
            when (result) {
                is Success -> {
                    val tokenInfo = result.value
                    updateViewState { copy(isOverlayVisible = false) }
                    val linkToken = tokenInfo.token
                    val configuration = linkTokenConfiguration { token = linkToken }
                    sendEffect(ShowPlaidLink(configuration, state.previousPlaidViewName))
                }
                is Failure -> {
                    Logger.logError(result.error)
                    val error = result.error
                    updateViewState { copy(isOverlayVisible = false) }
                    // Unlike connect's 410 case, a token failure always passes true as the
                    // dialog's second argument.
                    sendEffect(ShowErrorDialog(error.dialogContent, true))
                }
            }
        } catch (e: Exception) {
            // A thrown exception becomes an UnknownError with code 905 and shows the same kind of
            // dialog as a Failure result.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.log(e)
            updateViewState { copy(isOverlayVisible = false) }
            sendEffect(ShowErrorDialog(error.dialogContent, true))
            Either.failure(error)
        }
    }

    internal suspend fun onLinkSuccess(success: LinkSuccess) {
        // The success must be stored before connect runs, because connect reads linkSuccess from
        // state and returns early without it.
        updateState { copy(linkSuccess = success) }
        if (currentState().input !is PlaidCoordinatorInput.InitializeWithToken) {
            // sendEvent launches a new coroutine, so the connection request runs after this
            // function has returned.
            sendEvent(PlaidConnectAction())
            return
        }
        // An InitializeWithToken input skips the connection call entirely and only reports
        // Reconnected.
        sendEffect(EmitOutput(PlaidCoordinatorOutput.Reconnected))
    }

}
