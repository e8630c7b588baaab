/*
 * The view model backs a card-entry form and builds its view state from two sources: fixed screen
 * text and business BINs from `input` (cast to CardEntryInput), and field values kept in a
 * CardEntryStateHolder. Screen actions enter through handleAction, each in its own coroutine on
 * the injected dispatcher. A Continue click is first checked against the business BINs, and only a
 * number that matches none reaches submitCard. submitCard copies the form values into both the
 * view state and the holder before emitting the ContinueClicked output.
 */
package app.cardentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import com.alleria.wallet.card.impl.welravo.entry.CardEntryInput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryStateHolder

internal class CardEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dependency: CoroutineDispatcher,
) : BaseViewModel<CardEntryStateHolder, CardEntryViewState>(savedStateHandle) {

    init {
        // Runs during construction, after both constructor properties are assigned.
        initialize()
    }

    /**
     * A fresh holder with its constructor defaults; nothing is read from savedStateHandle here.
     */
    override fun createInitialState(): CardEntryStateHolder {
        return CardEntryStateHolder()
    }

    override fun toViewState(holder: CardEntryStateHolder): CardEntryViewState {
        // Throws ClassCastException when input is not a CardEntryInput; handleAction repeats the
        // same cast.
        val cardEntryInput = input as CardEntryInput
        // clearText is always false in a view state built here; only the ClearCardNumber action
        // sets it from the action's flag.
        return CardEntryViewState(
            toolbarTitleResId = cardEntryInput.toolbarTitleResId,
            descResId = cardEntryInput.descResId,
            secondaryDescResId = cardEntryInput.secondaryDescResId,
            buttonTextResId = cardEntryInput.buttonTextResId,
            businessBins = cardEntryInput.businessBins,
            clearText = false,
            cardNumber = holder.cardNumber,
            expirationDate = holder.expirationDate,
            securityCode = holder.securityCode,
            address = holder.address,
            city = holder.city,
            state = holder.state,
            zipCode = holder.zipCode,
        )
    }

    /** A tap on the form; each runs in its own coroutine. */
    fun handleAction(action: CardEntryAction) {
        // Launched in viewModelScope, so work still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch(dependency) {
            when (action) {
                is ContinueClickEvent -> {
                    // A card of this bank (its BIN is one of the input's business BINs) can't be
                    // added; the screen explains and clears the number instead.
                    val cardNumber = action.formEntries.firstOrNull { it.key == "card_number" }?.entryValue.orEmpty()
                    val bins = (input as CardEntryInput).businessBins
                    // Empty BINs are skipped because every string starts with an empty prefix.
                    // Example: bins ["4111"] with number "41112222" sends BranchBinDetected, while
                    // "5111" goes to submitCard; a missing card_number entry becomes "" and
                    // matches no non-empty BIN.
                    if (bins.any { it.isNotEmpty() && cardNumber.startsWith(it) }) {
                        sendEffect(CardEntryEffect.BranchBinDetected)
                    } else {
                        submitCard(action)
                    }
                }
                is CardEntryAction.ClearCardNumber -> {
                    // Both the holder and the current view state are cleared, so a later
                    // toViewState rebuild keeps the number empty.
                    updateState { copy(cardNumber = "") }
                    updateViewState { copy(cardNumber = "", clearText = action.clear) }
                }
                // Close needs no state change and goes straight out as an output effect.
                CardEntryAction.CloseClicked -> sendEffect(CardEntryEffect.SendOutput(CardEntryOutput.CloseClicked))
            }
        }
    }

    /**
     * A suspend function that runs inside the coroutine launched by handleAction; it performs no
     * BIN check itself.
     */
    suspend fun submitCard(continueClickEvent: ContinueClickEvent) {
        // With duplicate keys associate keeps the last entry; keys absent from the form become ""
        // below.
        val formMap = continueClickEvent.formEntries.associate { it.key to it.entryValue }
        val cardNumberValue = formMap["card_number"] ?: ""
        val expirationDateValue = formMap["exp_date"] ?: ""
        val securityCodeValue = formMap["security_code"] ?: ""
        val addressValue = formMap["address"] ?: ""
        val cityValue = formMap["city"] ?: ""
        val stateValue = formMap["state"] ?: ""
        val zipValue = formMap["zip"] ?: ""

        // Copies the current view state, so titles, BINs and clearText keep whatever values they
        // last had.
        _viewState.emit(
            viewState.value.copy(
                cardNumber = cardNumberValue,
                expirationDate = expirationDateValue,
                securityCode = securityCodeValue,
                address = addressValue,
                city = cityValue,
                state = stateValue,
                zipCode = zipValue,
            )
        )

        // The holder is built positionally, so the argument order must match
        // CardEntryStateHolder's constructor parameters.
        updateState {
            CardEntryStateHolder(
                cardNumberValue,
                expirationDateValue,
                securityCodeValue,
                addressValue,
                cityValue,
                stateValue,
                zipValue
            )
        }

        // The output carries the original formEntries list, not the map, so duplicate and unlisted
        // keys reach the receiver unchanged.
        sendEffect(CardEntryEffect.SendOutput(CardEntryOutput.ContinueClicked(continueClickEvent.formEntries)))
    }
}
