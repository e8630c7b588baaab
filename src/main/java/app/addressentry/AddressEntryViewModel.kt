/*
 * Handles an address-entry screen: a continue click writes the entered fields into the state,
 * checks the address with a deliverability validator, and either emits a routing effect or
 * continues. Continuing runs through sendAction with ContinueAfterVerifying, which reaches
 * handleContinue. That method emits ContinueNormally at once, or, when the input turned on code
 * validation, first sends the address to the user repository. Before emitting an effect, each
 * branch clears the loading flag. The base class holds the state holder and view state, and both
 * are built from the screen's AddressEntryInput.
 */
package app.addressentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.SmartyStreetsAddressValidator
import app.logging.Logger
import app.logging.logError
import app.mvi.BaseViewModel
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.UserDetailsRepository
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class AddressEntryViewModel(
    private val v2UsersRepository: UserDetailsRepository,
    private val getUsDeliverableAddress: SmartyStreetsAddressValidator,
    private val launchScope: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<AddressEntryStateHolder, AddressEntryViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): AddressEntryStateHolder {
        return AddressEntryStateHolder(
            address = null,
            useCodeValidation = (input as AddressEntryInput).useCodeValidation
        )
    }

    override fun toViewState(stateHolder: AddressEntryStateHolder): AddressEntryViewState {
        val input = input as AddressEntryInput

        val viewHeaderRes: Int
        val copyRes: Int

        // Manual entry gets the enter-address header and copy; every other case gets the public
        // verification strings.
        if (input.isForManualEntry) {
            viewHeaderRes = R.string.verification_body_enter_address
            copyRes = R.string.verification_body_enter_address_caps
        } else {
            viewHeaderRes = R.string.lbl_public_address_verification_header
            copyRes = R.string.lbl_public_address_verification_caps
        }

        // Each text field starts from the input, with null turned into an empty string, and starts
        // with no loading and no secondary error.
        return AddressEntryViewState(
            isLoading = false,
            viewHeaderRes = viewHeaderRes,
            copyRes = copyRes,

            requestLine2Focus = false,
            streetLine = input.streetLine.orEmpty(),
            secondary = input.secondary.orEmpty(),
            city = input.city.orEmpty(),
            state = input.state.orEmpty(),
            zipCode = input.zip.orEmpty(),
            secondaryAddressError = false
        )
    }

    /** The state the screen renders. */
    val state: kotlinx.coroutines.flow.StateFlow<AddressEntryViewState> get() = viewState

    /** What the screen and its dialogs send; AddressEntryInputHandler runs each. */
    fun handleAction(action: AddressAction) {
        // Every action gets its own coroutine and handler on the injected dispatcher, so two quick
        // actions can run at the same time.
        viewModelScope.launch(launchScope) { AddressEntryInputHandler(action, this@AddressEntryViewModel).handleInput() }
    }

    fun sendAction(action: AddressAction) {
        viewModelScope.launch(launchScope) {
            when (action) {
                is HandleContinueClick -> submitEntry(action)
                is ContinueAfterVerifying -> handleContinue(action.address)
            }
        }
    }

    internal suspend fun handleContinue(address: Address) {
        val stateHolder = currentState()

        // This flag is set once in createInitialState, so it stays the same for the life of the
        // view model.
        if (stateHolder.useCodeValidation) {
            validateAddress(address)
        } else {
            setLoading(false)
            sendEffect(SendOutput(AddressEntryOutput.ContinueNormally(address)))
        }
    }

    internal suspend fun submitEntry(event: HandleContinueClick) {
        // Loading goes on before the updates so the spinner shows while the state and view state
        // take the clicked values.
        setLoading(true)
        // The casts assume AddressStateUpdater hands back the same type it is given.
        updateState { AddressStateUpdater(event, 0)(this) as AddressEntryStateHolder }
        updateViewState { AddressStateUpdater(event, 1)(this) as AddressEntryViewState }

        val stateHolder = currentState()
        // With no address in the state holder the click ends here and the loading flag set above
        // is cleared.
        val address = stateHolder.address ?: run {
            setLoading(false)
            return
        }

        try {
            // The checks run in order: PO box, then missing secondary info, then a changed
            // address, then deliverability. A null value falls back to the entered address, so the
            // comparison matches and only isPoBox, isMissingSecondaryInfo or isDeliverable decide.
            // For example, "1 main st" against "1 MAIN ST" counts as the same address.
            when (val verification = getUsDeliverableAddress.validate(address)) {
                is Success -> {
                    val result = verification.value ?: address
                    if (result.isPoBox) {
                        setLoading(false)
                        sendEffect(SendOutput(AddressEntryOutput.NavigateToPoBoxBlocker))
                    } else if (result.isMissingSecondaryInfo) {
                        setLoading(false)
                        sendEffect(AddressPlaceholder())
                    } else if (!address.fullAddress.equals(
                            result.fullAddress,
                            ignoreCase = true
                        )
                    ) {
                        setLoading(false)
                        sendEffect(SendOutput(AddressEntryOutput.NavigateToRaltaRel(result, address)))
                    } else if (result.isDeliverable) {
                        // Loading stays on here; handleContinue, run in a new coroutine, clears
                        // it.
                        sendAction(ContinueAfterVerifying(result))
                    } else {
                        setLoading(false)
                        sendEffect(SendOutput(AddressEntryOutput.NavigateToSelmeZo(result)))
                    }
                }
                is Failure -> {
                    // A failed validation only gets logged and does not block the user.
                    Logger.logError(verification.error)
                    // Verification failed: continue with the address as entered
                    sendAction(ContinueAfterVerifying(address))
                }
            }
        } catch (e: Exception) {
            UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            // A thrown exception takes the same path as a Failure and continues with the address
            // as entered.
            sendAction(ContinueAfterVerifying(address))
        }
    }

    private suspend fun validateAddress(address: Address) {
        setLoading(true)
        try {
            // A null state or zip is sent as an empty string; line1, line2 and city go as they
            // are.
            when (
                val result = v2UsersRepository.updateAddressCode(
                    address.line1,
                    address.line2,
                    address.city,
                    address.state.orEmpty(),
                    address.zip.orEmpty()
                )
            ) {
                is Success -> {
                    setLoading(false)
                    sendEffect(SendOutput(AddressEntryOutput.ContinueNormally(address)))
                }
                is Failure -> {
                    Logger.logError(result.error)
                    setLoading(false)
                    // The dialog content comes from the repository's error itself.
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(e)
            setLoading(false)
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Only the view state's isLoading changes; the state holder stays as it is.
     */
    private suspend fun setLoading(isLoading: Boolean) {
        updateViewState {
            copy(isLoading = isLoading)
        }
    }
}
