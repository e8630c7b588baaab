package app.raltarel

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.repository.UserDetailsRepository
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.navigation.api.state.NoStateHolder
import eo.s_2

/**
 * Keeps the coroutine scope but reads no member of it here; the repository sends the entered
 * address fields, which are chosen in verifyAddress.
 */
class RaltaRelViewModel(
    private val v2UsersRepository: UserDetailsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineScope: s_2?,
) : BaseViewModel<RaltaRelViewState, NoStateHolder>(savedStateHandle) {

    override val initialState = NoStateHolder

    init {
        loadInitialState()
    }

    private suspend fun verifyAddress(selectedAddress: SelectedAddress) {
        val address = selectedAddress.address
        // The loading flag is set before the request and cleared after both outcomes, because
        // success and failure each return here.
        updateViewState { copy(isLoading = true) }
        // The request runs inside the helper so that thrown exceptions are reported as a failure too.
        ensureSuccess(
            request = {
                v2UsersRepository.updateAddressCode(
                    address.line1,
                    address.line2,
                    address.city,
                    address.state.orEmpty(),
                    address.zip.orEmpty()
                )
            },
            onSuccess = {
                send(SendOutput(RaltaRelOutput.Continue(selectedAddress.address)))
            },
            onFailure = {
                send(ShowErrorDialog(it.dialogContent))
            })
        // This runs after onSuccess or onFailure has sent its event, so the spinner is cleared
        // once the output or error dialog is queued.
        updateViewState { copy(isLoading = false) }
    }

    /**
     * Assumes the screen input is a RaltaRelInput; any other input type throws
     * ClassCastException when the state is built.
     */
    override fun buildViewState(dialogState: NoStateHolder) = (input as RaltaRelInput).run {
        RaltaRelViewState(
            isLoading = false,
            viewHeaderRes = viewHeaderRes,
            messageRes = messageRes,
            userEnteredAddress = userEnteredAddress,
            raltaRel = raltaRel
        )
    }
}
