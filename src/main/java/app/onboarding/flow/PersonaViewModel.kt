package app.onboarding.flow

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.P2WalletUpgradeRepository
import app.repository.WalletRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import analytics.EventTracker

class PersonaViewModel(
    private val walletRepository: WalletRepository,
    private val p2WalletRepository: P2WalletUpgradeRepository,
    val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<PersonaStateHolder, PersonaViewState>(savedStateHandle) {

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingUri: String? = null

    init {
        initialize()
    }

    override fun createInitialState(): PersonaStateHolder {
        return PersonaStateHolder(null)
    }

    override fun toViewState(state: PersonaStateHolder): PersonaViewState {
        // Each rebuild from the holder shows loading with no URI, and the flow fills both in.
        return PersonaViewState(
            isLoading = true,
            uriString = null,
        )
    }

    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            // The input cast assumes the screen was started with a PersonaInput. The inquiry is
            // started once: coming back from the camera or file picker keeps the page.
            val action = Initialize((input as PersonaInput).flowType)
            viewModelScope.launch(dispatcher) {
                processFlow(action)
            }
        }
    }

    suspend fun processFlow(action: Initialize) {
        // The loading state is set before the request, and every branch below clears it again so
        // the spinner never stays on.
        updateViewState { copy(isLoading = true) }
        try {
            // Both flows ask the wallet service for the inquiry URIs, which end on the redirect the
            // screen intercepts; an instant-card user is identified by its token.
            val flow = action.flowType as? PersonaFlowType.Onboarding
            val result = walletRepository.walletManager.getKycUris(
                instantCardUser = flow?.instantCardUser ?: false,
                usingLocationLink = flow?.usingLocationLink ?: false,
                passcodeConfirmed = flow?.passcodeConfirmed ?: false,
                redirectUri = "https://fintech.example",
                userToken = flow?.userToken,
            )
            when (result) {
                is Success -> {
                    // The cast assumes both upgrade() and getKycUris() succeed with KycUris; any
                    // other payload throws a ClassCastException and reaches the 905 path.
                    val uris = result.value as KycUris
                    // The view mode's position picks which of the returned URIs is opened
                    val uriString = when (action.flowType.result.ordinal) {
                        0 -> uris.standardUri
                        1 -> uris.additionalDocumentationUri
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The view state keeps the URI; the screen opens it from there.
                    updateViewState {
                        copy(
                            isLoading = false,
                            uriString = uriString,
                        )
                    }
                }
                is Failure -> {
                    val error = result.error as ErrorInfo
                    Logger.logError(error)
                    updateViewState { copy(isLoading = false) }
                    sendEffect(
                        ShowErrorDialog(error.dialogContent)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception, including the casts of input, repository and result data, ends up
            // here as an UnknownError with code 905, so the user still gets a dialog.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logError(e)
            updateViewState { copy(isLoading = false) }
            sendEffect(
                ShowErrorDialog(error.dialogContent)
            )
        }
    }

    /** Runs each screen event in the view model's scope. */
    fun handleAction(event: FlowEvent) {
        viewModelScope.launch(dispatcher) { handleFlowEvent(event) }
    }
}
