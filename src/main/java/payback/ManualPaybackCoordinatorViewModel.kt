package payback

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.dialog.state.CoordinatorViewState
import app.mvi.BaseViewModel
import money.formatCents
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationInput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorInput
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The view model the app's DI table names for the manual payback coordinator. */
internal typealias PaybackCoordinatorViewModel = ManualPaybackCoordinatorViewModel

/**
 * Runs the manual payback flow: the confirmation screen first, then the confetti success screen
 * once something was paid; closing either ends the flow.
 */
internal class ManualPaybackCoordinatorViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<ManualPaybackCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): ManualPaybackCoordinatorStateHolder =
        ManualPaybackCoordinatorStateHolder((input as ManualPaybackCoordinatorInput).outstandingTransactions)

    override fun toViewState(state: ManualPaybackCoordinatorStateHolder): CoordinatorViewState = CoordinatorViewState()

    /** The flow opens on the confirmation screen, once. */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            sendEffect(OpenConfirmationEffect(ManualPaybackConfirmationInput(currentState().outstandingTransactions)))
        }
    }

    /** Handles what the confirmation and confetti screens send back. */
    fun handleResult(result: Parcelable?) {
        when (result) {
            is ManualPaybackConfirmationOutput.ContinueClicked -> sendEffect(OpenConfettiEffect(successInput(result)))
            is ManualPaybackConfirmationOutput.CloseClicked -> sendEffect(CloseEffect)
            is ConfettiSuccessOutput.ContinueClicked -> sendEffect(CloseEffect)
            else -> sendEffect(CloseEffect)
        }
    }

    /** A full payback shows the amount paid; a partial one shows it against the amount that was owed. */
    private fun successInput(output: ManualPaybackConfirmationOutput.ContinueClicked): ConfettiSuccessInput {
        val paid = output.paybackAmount.formatCents()
        val message = if (output.paybackAmount < output.previousOutstandingAmount) {
            StringOrResValue.ResValue(paid, output.previousOutstandingAmount.formatCents(), value = R.string.ewa_manual_payback_partial_success_message)
        } else {
            StringOrResValue.ResValue(paid, value = R.string.ewa_manual_payback_success_message)
        }
        return ConfettiSuccessInput(
            title = StringOrResValue.ResValue(R.string.ewa_manual_payback_success_title),
            message = message,
            buttonText = StringOrResValue.ResValue(R.string.ewa_manual_payback_success_button),
            tag = "manual_payback",
        )
    }
}
