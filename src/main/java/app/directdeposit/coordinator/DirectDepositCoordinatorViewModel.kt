package app.directdeposit.coordinator

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.directdeposit.achcopy.AchCopyOutput
import app.logging.logWarning
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.PayrollManagerHolder
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.signature.api.SignatureOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionViewState
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The direct deposit flow: ACH copy (account and routing numbers), employer selection, primer,
 * signature, the share screen with the signed form (deposit percent or amount), email entry, and
 * the finish with [DirectDepositCoordinatorOutput.Submitted]. Each child screen's output arrives
 * through an on*Result call, becomes a [CoordinatorEvent] and is routed by
 * [CoordinatorEventHandler]; the steps it takes are effects for the activity.
 */
class DirectDepositCoordinatorViewModel(
    val locationPreferencesStore: LocationPreferencesStore,
    private val payrollManagerHolder: PayrollManagerHolder,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDepositCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /** The flow's launch input. */
    val coordinatorInput: DirectDepositCoordinatorInput
        get() = input as DirectDepositCoordinatorInput

    override fun createInitialState(): DirectDepositCoordinatorStateHolder = DirectDepositCoordinatorStateHolder()

    override fun toViewState(state: DirectDepositCoordinatorStateHolder): CoordinatorViewState = CoordinatorViewState(true, false)

    /** The first start picks the flow's first screen; a restart keeps the screens shown. */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) launchOutput(ActiveChangeAction)
    }

    /** Routes [event] on the view model's dispatcher. */
    fun launchOutput(event: CoordinatorEvent) {
        viewModelScope.launch(dispatcher) {
            CoordinatorEventHandler(event, this@DirectDepositCoordinatorViewModel).handle()
        }
    }

    fun onEmployerSelectionResult(result: Parcelable?) =
        launchOutput(HandleDirectDepositEmployerSelectionOutput(result as? EmployerSelectionViewState))

    fun onAchCopyResult(result: Parcelable?) = launchOutput(InitialStateEvent(result as? AchCopyOutput))

    fun onShareResult(result: Parcelable?) = launchOutput(ContinueEvent(result as? DirectDepositShareOutput))

    fun onEmailEntryResult(result: Parcelable?) =
        launchOutput(HandleDirectDepositEmailEntryOutput(result as? DirectDepositEmailEntryOutput))

    fun onPercentSelectionResult(result: Parcelable?) = launchOutput(SubmitEvent(result as? PercentSelectionOutput))

    fun onGarreVoResult(result: Parcelable?) = launchOutput(ReviewEvent(result as? GarreVoPadOutput))

    fun onSignatureResult(result: Parcelable?) = launchOutput(HandleSignatureOutput(result as? SignatureOutput))

    fun onPrimerResult(result: Parcelable?) = launchOutput(PrimerOutputEvent(result as? DirectDepositPrimerOutput))

    fun onGenericResult(result: Parcelable?) = launchOutput(GenericOutputEvent(result as? GenericSimpleOutput))

    /**
     * The account is known: the employer selection opens when the employer is still to be chosen;
     * a submission-only flow goes straight to the signature, any other to the primer.
     */
    fun handleAccountSelection(locationless: Boolean, accountSelectable: Boolean, submissionOnly: Boolean) {
        updateState { copy(isNoLocationFlow = locationless) }
        when {
            accountSelectable -> navigate(NavigateToEmployerSelectionAction(coordinatorInput.cardAccount.walletAccountType))
            submissionOnly -> navigate(ContinueFromPrimerEvent)
            else -> navigate(ShowPrimer(showBack = true))
        }
    }

    /** Opens the ACH copy screen for the account, or reports the error when it has no ACH numbers. */
    fun showAchCopy() {
        val cardAccount = coordinatorInput.cardAccount
        val ach = cardAccount.ach
        if (ach == null) {
            navigate(ResetAction)
            return
        }
        navigate(NavigateToAchCopyAction(ach, cardAccount.bankInfo, currentState().isNoLocationFlow, false))
    }

    fun handleAchCopyOutput(output: AchCopyOutput?) {
        when (output) {
            DirectDepositAchCopyOutput.BackClicked -> navigate(BackEvent)
            DirectDepositAchCopyOutput.CloseClicked -> navigate(FinishNavigation())
            DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked ->
                navigate(NavigateToEmployerSelectionAction(coordinatorInput.cardAccount.walletAccountType))
            else -> handleOtherOutput()
        }
    }

    fun handleSignatureOutput(output: SignatureOutput?) {
        when (output) {
            SignatureOutput.Accepted -> {
                val state = currentState()
                navigate(
                    ShowSignatureResult(
                        buttonResId = R.string.wallet_direct_deposit_share_button,
                        isMinor = coordinatorInput.cardAccount.walletAccountType == app.wallet4.AccountKind.MINOR,
                        isNoLocationFlow = state.isNoLocationFlow,
                        hasPayrollIntegration = state.hasPayrollIntegration,
                        isSimplifiedFlowForSubmissionOnly = coordinatorInput.isSimplifiedFlowForSubmissionOnly,
                        shouldSkipEmailEntry = coordinatorInput.orgHasAutoEmail,
                    ),
                )
            }
            SignatureOutput.BackClicked -> navigate(BackEvent)
            else -> handleOtherOutput()
        }
    }

    fun handleShareOutput(output: DirectDepositShareOutput?) {
        when (output) {
            DirectDepositShareOutput.BackClicked -> navigate(BackEvent)
            DirectDepositShareOutput.CloseClicked -> navigate(FinishNavigation())
            is DirectDepositShareOutput.FileSubmitted -> submitFile(output.deliveryEmailAddress)
            is DirectDepositShareOutput.NavigateToEmailEntry -> navigate(
                NavigateToEmailEntryAction(
                    output.entrySubtitleStringRes,
                    output.depositAmount,
                    output.depositPercent,
                    currentState().isNoLocationFlow,
                ),
            )
            is DirectDepositShareOutput.NavigateToPercentSelection -> navigate(ShowPercentSelection(output.percentSelected))
            // The share screen hands the form to the system chooser itself.
            DirectDepositShareOutput.ShareOptionSelected -> Unit
            else -> handleOtherOutput()
        }
    }

    fun handlePercentSelectionOutput(output: PercentSelectionOutput?) {
        when (output) {
            PercentSelectionOutput.BackClicked, PercentSelectionOutput.CloseClicked -> navigate(BackEvent)
            PercentSelectionOutput.EnterSpecificAmountClicked -> navigate(EnterSpecificAmountAction)
            is PercentSelectionOutput.Finish -> {
                // A chosen percent replaces any amount entered before.
                updateState { copy(selectedPercent = output.selectedPercent, enteredAmount = null) }
                navigate(UpdateFragmentData(output.selectedPercent, null))
                navigate(BackEvent)
            }
            else -> handleOtherOutput()
        }
    }

    fun handleGarreVoOutput(output: GarreVoPadOutput?) {
        when (output) {
            is GarreVoPadOutput.BackClicked, is GarreVoPadOutput.CloseClicked -> navigate(BackEvent)
            is GarreVoPadOutput.ContinueWithEnteredAmountAndFee -> {
                updateState { copy(enteredAmount = output.enteredAmount) }
                navigate(UpdateFragmentData(currentState().selectedPercent, output.enteredAmount.toInt()))
                navigate(PopToShareScreen)
            }
            else -> handleOtherOutput()
        }
    }

    /** The form went out: the flow finishes as submitted, with a toast naming [email] when there is one. */
    fun submitFile(email: String?) {
        navigate(
            FinishNavigation(
                output = DirectDepositCoordinatorOutput.Submitted,
                emailForSuccessToast = email?.let { StringOrResValue.StringValue(it) },
            ),
        )
    }

    /** An output no step expects: it is logged and the flow closes. */
    fun handleOtherOutput() {
        logWarning("Unexpected direct deposit output")
        navigate(FinishNavigation())
    }
}
