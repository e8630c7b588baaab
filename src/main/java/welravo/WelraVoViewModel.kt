package welravo

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AddOrReplaceTabaPayCardUseCase
import app.mvi.BaseViewModel
import app.repository.MarqetaRepository
import app.repository.UserLocalStorageRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.card.impl.welravo.CardFormData
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorStateHolder
import com.alleria.wallet.card.impl.welravo.entry.CardEntryInput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput
import contact.ContactChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The debit-card (TabaPay) entry flow: it opens the card entry form, turns its fields into card
 * data, links the card through [addOrReplaceTabaPayCardUseCase] and ends the flow as succeeded or,
 * when closed, canceled. A token from the security check re-sends the last form with it.
 */
class WelraVoViewModel(
    private val addOrReplaceTabaPayCardUseCase: AddOrReplaceTabaPayCardUseCase,
    private val marqetaRepository: MarqetaRepository,
    private val userRepository: UserLocalStorageRepository,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<WelraVoCoordinatorStateHolder, WelraVoViewState>(savedStateHandle) {

    init {
        initialize()
        // The form opens once; after recreation the fragment stack is restored as it was.
        if (savedStateHandle.get<Boolean>(FLOW_STARTED_KEY) != true) {
            savedStateHandle[FLOW_STARTED_KEY] = true
            navigate(
                WelraVoEffect.NavigateToCardEntry(
                    CardEntryInput(
                        toolbarTitleResId = R.string.add_card_label,
                        descResId = null,
                        secondaryDescResId = null,
                        buttonTextResId = null,
                        businessBins = currentState().businessBins,
                    )
                )
            )
        }
    }

    override fun createInitialState(): WelraVoCoordinatorStateHolder = WelraVoCoordinatorStateHolder()

    override fun toViewState(state: WelraVoCoordinatorStateHolder): WelraVoViewState =
        WelraVoViewState(title = R.string.add_card_label, hasOverlay = false, showBottomBar = false)

    fun sendAction(action: WelraVoAction) {
        when (action) {
            is WelraVoAction.CardEntryResult -> onCardEntryOutput(action.output)
            is WelraVoAction.CardEntry -> submit(action.formData, token = null)
            is WelraVoAction.CreatePublicCard -> {
                val formData = currentState().parsedFormData
                if (formData == null) navigate(WelraVoEffect.GenericErrorEffect) else submit(formData, action.token)
            }
            is WelraVoAction.SecurityCheckResult -> when (val output = action.output) {
                is SecurityCheckOutput.ResendLinkClicked -> currentState().parsedFormData?.let {
                    submit(it, token = null, forResend = true, mfaNotificationType = output.mfaNotificationType)
                }
                else -> navigate(WelraVoEffect.CanceledEffect)
            }
        }
    }

    private fun onCardEntryOutput(output: Parcelable?) {
        when (output) {
            is CardEntryOutput.ContinueClicked -> {
                val formData = output.formEntries.toCardFormData()
                val bins = currentState().businessBins
                if (bins.any { it.isNotEmpty() && formData.cardNumber.startsWith(it) }) {
                    navigate(WelraVoEffect.BranchBinDetectedEffect)
                } else {
                    sendAction(WelraVoAction.CardEntry(formData))
                }
            }
            else -> navigate(WelraVoEffect.CanceledEffect)
        }
    }

    private fun submit(
        formData: CardFormData,
        token: String?,
        forResend: Boolean = false,
        mfaNotificationType: ContactChannel = ContactChannel.SMS,
    ) {
        updateState { copy(parsedFormData = formData) }
        updateViewState { copy(hasOverlay = true) }
        viewModelScope.launch(ioDispatcher) {
            val user = userRepository.getData()
            val result = addOrReplaceTabaPayCardUseCase.addOrReplaceCard(
                user.userFirstName,
                user.userLastName,
                user.userEmail,
                formData.address,
                formData.city,
                formData.state,
                formData.zipCode,
                formData.cardNumber,
                formData.expMonth,
                mfaNotificationType,
                formData.expYear,
                formData.cvc,
                forResend,
                token,
            )
            updateViewState { copy(hasOverlay = false) }
            when (result) {
                is Success -> navigate(WelraVoEffect.SucceededEffect)
                is Failure -> when {
                    forResend -> navigate(WelraVoEffect.ShowSecurityCheckEffect)
                    result.error.responseCode == CARD_LOCKED_CODE -> navigate(WelraVoEffect.CardLockedEffect)
                    else -> navigate(WelraVoEffect.ShowErrorDialog(result.error.dialogContent))
                }
            }
        }
    }

    private companion object {
        const val FLOW_STARTED_KEY = "welravo_flow_started"
        const val CARD_LOCKED_CODE = 423
    }
}

/** The form's fields by key ("card_number", "exp_date" as MM/YY, "security_code", "address", "city", "state", "zip"). */
internal fun List<PaymentCardFormEntry>.toCardFormData(): CardFormData {
    val form = associate { it.key to it.entryValue }
    val expiration = (form["exp_date"] ?: "").filter { it.isDigit() }
    return CardFormData(
        address = form["address"] ?: "",
        city = form["city"] ?: "",
        state = form["state"] ?: "",
        zipCode = form["zip"] ?: "",
        cardNumber = (form["card_number"] ?: "").filter { it.isDigit() },
        expMonth = expiration.take(2),
        expYear = expiration.drop(2),
        cvc = form["security_code"] ?: "",
    )
}
