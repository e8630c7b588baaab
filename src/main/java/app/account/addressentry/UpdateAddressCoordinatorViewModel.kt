package app.account.addressentry

import analytics.EventTracker
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.models.ErrorInfo
import app.mvi.BaseViewModel
import app.repository.UserDetailsRepository
import app.repository.UserLocalStorageRepository
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/** Opens the screen telling that a PO box cannot be the home address. */
object NavigateToPoBoxBlocker : AddressEvent

/** Goes back one screen of the flow (or ends it from the first one). */
object NavigateBackOutput : AddressEvent

/**
 * The update-address flow: search (or the address given), an optional secondary line, manual entry,
 * the suggested-address or confirmation screen, then (unless the flow is simplified) the SMS code
 * that confirms the change. The state holder keeps the address being set.
 */
class UpdateAddressCoordinatorViewModel(
    private val userDetailsRepository: UserDetailsRepository,
    private val userRepository: UserLocalStorageRepository,
    private val tracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UpdateAddressCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): UpdateAddressCoordinatorStateHolder {
        val input = savedStateHandle.get<UpdateAddressCoordinatorInput>(BaseViewModel.INPUT_KEY) ?: UpdateAddressCoordinatorInput()
        return UpdateAddressCoordinatorStateHolder(input.isSimplifiedFlow, input.address)
    }

    override fun toViewState(state: UpdateAddressCoordinatorStateHolder) = CoordinatorViewState()

    /** The address the flow starts from, if the caller gave one (the flow then opens at manual entry). */
    val startAddress: Address? get() = currentState().address

    /** Whether the change is confirmed by an SMS code (not in the simplified flow). */
    private val useCodeValidation: Boolean get() = !currentState().isSimplifiedFlow

    fun startEntryInput(address: Address) = AddressEntryInput(address, useCodeValidation, true)

    fun onAddressSearchResult(output: Parcelable?) = launchStep {
        when (output) {
            is AddressSearchOutput.CloseClicked -> sendEffect(FinishAction())
            is AddressSearchOutput.AddressItemClicked ->
                sendEffect(NavigateToAddressEntry(AddressEntryInput(output.address, useCodeValidation, false)))
            is AddressSearchOutput.EnterAddressManuallyClicked ->
                sendEffect(NavigateToAddressEntry(AddressEntryInput(streetLine = output.textInput, isForManualEntry = true, useCodeValidation = useCodeValidation)))
            is AddressSearchOutput.AddressGroupClicked ->
                sendEffect(NavigateToSelectSecondaryAddress(SelectSecondaryAddressInput(output.selected, output.suggestions)))
            else -> unexpectedOutput(output)
        }
    }

    fun onSelectSecondaryAddressResult(output: Parcelable?) = launchStep {
        when (output) {
            is SelectSecondaryAddressOutput.BackClicked -> sendEffect(NavigateBackOutput)
            is SelectSecondaryAddressOutput.CloseClicked -> sendEffect(FinishAction())
            is SelectSecondaryAddressOutput.NavigateToManualUpdateAddress -> {
                val address = output.suggestion?.address
                sendEffect(
                    NavigateToAddressEntry(
                        if (address != null) AddressEntryInput(address, useCodeValidation, true)
                        else AddressEntryInput(isForManualEntry = true, useCodeValidation = useCodeValidation)
                    )
                )
            }
            is SelectSecondaryAddressOutput.NavigateToUpdateAddress -> {
                val address = output.address ?: return@launchStep
                sendEffect(NavigateToAddressEntry(AddressEntryInput(address, useCodeValidation, false)))
            }
            else -> unexpectedOutput(output)
        }
    }

    fun onAddressEntryResult(output: Parcelable?) = launchStep {
        when (output) {
            is AddressEntryOutput.CloseClicked -> sendEffect(FinishAction())
            is AddressEntryOutput.BackClicked -> sendEffect(NavigateBackOutput)
            // The entry screen has sent the code already (with code validation).
            is AddressEntryOutput.ContinueNormally -> continueWithSentCode(output.updatedAddress)
            is AddressEntryOutput.NavigateToSelmeZo ->
                sendEffect(NavigateToSelmeZo(SelmeZoInput.AddressUpdate(output.address, useCodeValidation)))
            is AddressEntryOutput.NavigateToRaltaRel ->
                sendEffect(
                    NavigateToRaltaRel(
                        RaltaRelInput(
                            viewHeaderRes = RALTA_REL_HEADER_RES,
                            messageRes = null,
                            raltaRel = output.raltaRel,
                            userEnteredAddress = output.userEnteredAddress,
                            useCodeValidation = useCodeValidation,
                        )
                    )
                )
            is AddressEntryOutput.NavigateToPoBoxBlocker -> sendEffect(NavigateToPoBoxBlocker)
            else -> unexpectedOutput(output)
        }
    }

    /** The suggested-address screen: it has sent the code already (with code validation) for the address chosen. */
    fun onRaltaRelResult(output: Parcelable?) = launchStep {
        when (output) {
            is RaltaRelOutput.Continue -> continueWithSentCode(output.selectedAddress)
            is RaltaRelOutput.BackClicked -> sendEffect(NavigateBackOutput)
            is RaltaRelOutput.CloseClicked -> sendEffect(FinishAction())
            else -> unexpectedOutput(output)
        }
    }

    /** The confirmation screen: its primary button takes the address, the secondary one goes back to edit it. */
    fun onSelmeZoResult(output: Parcelable?) = launchStep {
        when (output) {
            is SelmeZoOutput.PrimaryButtonClicked -> submitAddress(output.address)
            is SelmeZoOutput.SecondaryButtonClicked, is SelmeZoOutput.BackClicked -> sendEffect(NavigateBackOutput)
            is SelmeZoOutput.CloseClicked -> sendEffect(FinishAction())
            else -> unexpectedOutput(output)
        }
    }

    /** The PO box blocker: its button goes back to the entry screen to change the address. */
    fun onGenericSimpleResult(output: Parcelable?) = launchStep {
        when (output) {
            is GenericSimpleOutput.PrimaryButtonClicked -> sendEffect(PopUpToAddressEntry())
            is GenericSimpleOutput.BackButtonClicked -> sendEffect(NavigateBackOutput)
            is GenericSimpleOutput.CloseButtonClicked -> sendEffect(FinishAction())
            else -> unexpectedOutput(output)
        }
    }

    fun onPhoneCodeEntryResult(output: Parcelable?) = launchStep {
        when (output) {
            is PhoneCodeEntryOutput.ContinueClicked -> verifyCode(output.code)
            is PhoneCodeEntryOutput.ResendCodeClicked -> {
                val address = currentState().address ?: return@launchStep
                withOverlay({ sendCode(address) }) { sendEffect(ShowToastAndResendTimeout()) }
            }
            is PhoneCodeEntryOutput.BackClicked, is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> sendEffect(NavigateBackOutput)
            is PhoneCodeEntryOutput.CloseClicked -> sendEffect(FinishAction())
            else -> unexpectedOutput(output)
        }
    }

    /** The PO box blocker was asked for: it is shown as its own screen. */
    fun onPoBoxBlockerClicked() {
        tracker.trackEvent("profile:editAddress|poBoxBlocker:pageview")
    }

    private fun launchStep(step: suspend () -> Unit) {
        viewModelScope.launch(dispatcher) { step() }
    }

    /** Takes [address]: with code validation, the code goes to the user's phone first. */
    private suspend fun submitAddress(address: Address) {
        updateState { copy(address = address) }
        if (!useCodeValidation) {
            finishWith(address)
            return
        }
        withOverlay({ sendCode(address) }) { navigateToPhoneCodeEntry() }
    }

    /** Takes [address] from a screen that has sent the code for it (with code validation): the code entry is next. */
    private suspend fun continueWithSentCode(address: Address) {
        updateState { copy(address = address) }
        if (useCodeValidation) navigateToPhoneCodeEntry() else finishWith(address)
    }

    private suspend fun navigateToPhoneCodeEntry() {
        val phone = userRepository.getData().userPhone
        sendEffect(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(phone, showClose = true)))
    }

    private suspend fun sendCode(address: Address): Either<Unit, ErrorInfo> =
        userDetailsRepository.updateAddressCode(address.line1, address.line2, address.city, address.state.orEmpty(), address.zip.orEmpty())

    private suspend fun verifyCode(code: String) {
        val address = currentState().address ?: return
        withOverlay({ userDetailsRepository.verifyUpdateAddress(address, code) }) { finishWith(address) }
    }

    private fun finishWith(address: Address) {
        sendEffect(FinishAction(ADDRESS_UPDATED_RES, UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress(address)))
    }

    /** Runs [call] with the overlay shown; success runs [onSuccess], failure shows the error. */
    private suspend fun <T> withOverlay(call: suspend () -> Either<T, ErrorInfo>, onSuccess: suspend (T) -> Unit) {
        updateViewState { copy(isOverlayVisible = true) }
        val result = call()
        updateViewState { copy(isOverlayVisible = false) }
        when (result) {
            is Success -> onSuccess(result.value)
            is Failure -> sendEffect(ShowErrorDialog(result.error.dialogContent))
        }
    }

    private fun unexpectedOutput(output: Parcelable?) {
        Timber.w("Unexpected output %s", output)
    }

    companion object {
        /** The suggested-address screen's title. */
        private val RALTA_REL_HEADER_RES = R.string.update_address_suggested_title

        /** The toast after the address changed. */
        private val ADDRESS_UPDATED_RES = R.string.update_address_success
    }
}
