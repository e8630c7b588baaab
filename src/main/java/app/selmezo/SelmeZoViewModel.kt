/*
 * Drives an address-confirmation screen: the first view state is built from the SelmeZoInput, and
 * screen actions either rebuild that state or become outputs and effects. stateFor picks one of
 * three AddressViewState subclasses from the address flags. confirmAddress wraps a repository call
 * in loading on and off emissions and turns failures into an error dialog. Every action is handled
 * in viewModelScope on the injected dispatcher, and each handler reads the input as SelmeZoInput.
 */
package app.selmezo

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.failure
import app.mvi.BaseViewModel
import app.parcel6.AddressOptions
import app.repository.UserDetailsRepository
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput.SecondaryButtonClicked
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.viewModelScope
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import kotlinx.coroutines.launch
import timber.log.Timber
import app.logging.logError
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput

internal class SelmeZoViewModel(
    private val v2UsersRepository: UserDetailsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val analyticsTracker: EventTracker,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, AddressViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * The screen keeps no saved state of its own; what it shows comes from the input through
     * toViewState.
     */
    override fun createInitialState() = NoStateHolder

    /**
     * What the screen sends. Using the address goes through the address-code update first when
     * the input asks for code validation; the other buttons become outputs.
     */
    fun handleAction(action: SelmeZoAction) {
        // Each action launches its own coroutine, so two quick taps may run concurrently and their
        // emissions can interleave.
        viewModelScope.launch(ioDispatcher) {
            // A cast, not a check: an input of another type throws ClassCastException inside the
            // launched coroutine.
            val options = input as SelmeZoInput
            when (action) {
                is HandleUpdateViewState -> _viewState.emit(
                    stateFor(action.address.copy(isDeliverable = action.isDeliverable), options.showBack, options.showClose)
                )
                is HandlePrimaryButtonClick -> sendEffect(SendOutput(SelmeZoOutput.PrimaryButtonClicked(action.address, action.isDeliverable)))
                is HandleSecondaryButtonClick ->
                    if (options.useCodeValidation) {
                        // With code validation the output is sent only after updateAddressCode
                        // succeeds; on failure the user gets a dialog and no output.
                        confirmAddress(BlockerPayload(action.address))
                    } else {
                        // The deliverable flag comes from the current state, e.g. true only when
                        // stateFor last produced Deliverable.
                        sendEffect(SendOutput(SecondaryButtonClicked(action.address, viewState.value is Deliverable)))
                    }
                HandleBackClick -> sendEffect(SendOutput(SelmeZoOutput.BackClicked))
                HandleCloseClick -> sendEffect(SendOutput(SelmeZoOutput.CloseClicked))
            }
        }
    }

    /**
     * Ignores the state holder argument; the first state depends only on the input's address and
     * back and close flags.
     */
    override fun toViewState(stateHolder: NoStateHolder): AddressViewState {
        return (input as SelmeZoInput).let { options ->
            stateFor(
                address = options.address,
                showBack = options.showBack,
                showClose = options.showClose,
            )
        }
    }

    /**
     * Sends the confirmed address to the repository while the view state shows loading.
     * Failures and exceptions are logged and shown as an error dialog.
     */
    suspend fun confirmAddress(
        payload: BlockerPayload,
    ) {
        // Marks the current state as loading before the request; withLoading keeps the subclass,
        // so Deliverable stays Deliverable.
        _viewState.emit(
            viewState.value.withLoading(isLoading = true)
        )

        try {
            when (
                val result = v2UsersRepository.updateAddressCode(
                    payload.address.line1,
                    payload.address.line2,
                    payload.address.city,
                    payload.address.state.orEmpty(),
                    payload.address.zip.orEmpty(),
                )
            ) {
                is Success -> {
                    // A successful update sends the secondary output with deliverable set to true,
                    // whichever state was shown.
                    sendEffect(
                        SendOutput(
                            SecondaryButtonClicked(
                                payload.address,
                                true,
                            )
                        )
                    )
                }

                is Failure -> {
                    Timber.logError(result.error)
                    sendEffect(
                        ShowErrorDialog(result.error.dialogContent)
                    )
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions, unlike returned failures, get a generic error dialog with a fixed
            // response code.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            Timber.e(e)

            sendEffect(
                ShowErrorDialog(dialogContent)
            )
            Either.failure(error)
        }

        // Reached after both the success and the error paths, so loading is cleared whatever the
        // outcome, on whatever state is current then.
        _viewState.emit(
            viewState.value.withLoading(isLoading = false)
        )
    }

    companion object {
        /**
        Create the appropriate state for the provided [address].
         */
        fun stateFor(
            address: Address,
            showBack: Boolean,
            showClose: Boolean,
        ): AddressViewState = when {
            // isDeliverable is checked first: an address with both flags true becomes Deliverable,
            // and one with both false becomes Undeliverable.
            address.isDeliverable -> {
                Deliverable(
                    address = address,
                    showBack = showBack,
                    showClose = showClose,
                )
            }

            address.isMissingSecondaryInfo -> {
                MissingSecondaryInfo(
                    address = address,
                    showBack = showBack,
                    showClose = showClose,
                )
            }

            else -> {
                Undeliverable(
                    address = address,
                    showBack = showBack,
                    showClose = showClose,
                )
            }
        }
    }
}
