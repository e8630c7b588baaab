package requirements

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.mvi.BaseViewModel
import app.onboarding.requirements.FinishEvent
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** What the wallet requirements flow keeps: the passcode entered on the add step, until it is confirmed. */
@Parcelize
data class RequirementsStateHolder(val enteredPasscode: String? = null) : DialogType

/**
 * The wallet requirements flow: the initial requirements screen, then a passcode is added and
 * confirmed; a confirmed passcode finishes the flow with success.
 */
class RequirementsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<RequirementsStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): RequirementsStateHolder = RequirementsStateHolder()

    override fun toViewState(state: RequirementsStateHolder): CoordinatorViewState = CoordinatorViewState()

    /** The first load opens the initial requirements screen. */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) sendEffect(ShowHelpEvent)
    }

    /** Results of the initial screen and of passcode entry. */
    fun handleResult(result: Parcelable?) {
        viewModelScope.launch(dispatcher) {
            when (result) {
                is WalletRequirementsInitialOutput.ContinueFromInitialScreen ->
                    sendEffect(BlockerEvent(PasscodeEntryInput(PasscodeEntryFlow.Add(), showBack = true, showClose = false)))

                is PasscodeEntryOutput.Continue -> {
                    val entered = currentState().enteredPasscode
                    val passcode = result.enteredPasscode
                    when {
                        result.fromError -> sendEffect(FinishEvent(false))
                        // The add step hands its passcode on; the confirm step checks and stores it.
                        entered == null && passcode != null -> {
                            updateState { copy(enteredPasscode = passcode) }
                            sendEffect(
                                BlockerEvent(
                                    PasscodeEntryInput(
                                        PasscodeEntryFlow.Confirm(enteredPasscode = passcode, forReset = false, forLogin = false),
                                        showBack = true,
                                        showClose = false,
                                    ),
                                ),
                            )
                        }
                        else -> sendEffect(FinishEvent(true))
                    }
                }

                is PasscodeEntryOutput.BackClicked -> {
                    updateState { copy(enteredPasscode = null) }
                    sendEffect(DismissEvent)
                }

                else -> sendEffect(FinishEvent(false))
            }
        }
    }
}
