/*
 * Drives a screen that shows a user-entered address next to the raltaRel address, and sends the
 * selected address to the user repository. The view state is built once from the screen input in
 * toViewState. Button actions start on viewModelScope using the injected dispatcher, and
 * RaltaRelEventCollector handles them. verifyAddress turns isLoading on around the update request.
 * It then sends either a Continue output that carries the chosen address or an error dialog
 * effect.
 */
package app.raltarel

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.repository.UserDetailsRepository
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.navigation.api.state.NoStateHolder
import androidx.lifecycle.viewModelScope
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RaltaRelViewModel(
    private val v2UsersRepository: UserDetailsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineScope: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, RaltaRelViewState>(savedStateHandle) {

    override fun createInitialState() = NoStateHolder

    init {
        initialize()
    }

    /** The state the screen renders. */
    val state: StateFlow<RaltaRelViewState> get() = viewState

    /** What the screen's buttons send; RaltaRelEventCollector handles each. */
    fun handleAction(event: AddressEvent) {
        // Each action starts its own coroutine, so two quick taps can run two collectors at the
        // same time.
        viewModelScope.launch(coroutineScope) { RaltaRelEventCollector(event, this@RaltaRelViewModel).collect() }
    }

    internal suspend fun verifyAddress(selectedAddress: HandleButtonClick) {
        val address = selectedAddress.selectedAddress
        // The loading flag is set before the request starts and is cleared only after the result
        // or the exception has been turned into an effect.
        updateViewState { copy(isLoading = true) }
        // The request runs inside the helper so that thrown exceptions are reported as a failure too.
        try {
            when (
                val result = v2UsersRepository.updateAddressCode(
                    address.line1,
                    address.line2,
                    address.city,
                    address.state.orEmpty(),
                    address.zip.orEmpty()
                )
            ) {
                is Success -> sendEffect(SendOutput(RaltaRelOutput.Continue(selectedAddress.selectedAddress)))
                is Failure -> sendEffect(ShowErrorDialog(result.error.dialogContent))
            }
        } catch (e: Exception) {
            // Any thrown exception becomes a generic error dialog with a fixed response code, so
            // the screen always gets an effect.
            sendEffect(ShowErrorDialog(UnknownError(e, 905, DialogContent.Error(responseCode = 905)).dialogContent))
        }
        updateViewState { copy(isLoading = false) }
    }

    /**
     * Assumes the screen input is a RaltaRelInput; any other input type throws
     * ClassCastException when the state is built.
     */
    override fun toViewState(state: NoStateHolder) = (input as RaltaRelInput).run {
        // A freshly built state is never loading; verifyAddress is the only place that changes
        // isLoading.
        RaltaRelViewState(
            isLoading = false,
            viewHeaderRes = viewHeaderRes,
            messageRes = messageRes,
            userEnteredAddress = userEnteredAddress,
            raltaRel = raltaRel
        )
    }
}
