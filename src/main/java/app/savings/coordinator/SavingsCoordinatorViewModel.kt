/*
 * Drives a multi-screen savings flow from a single view model. Each child screen's Parcelable
 * result, or a wrapped SavingsEvent, is dispatched by type to a per-screen handler. The handlers
 * read and update one shared state holder (onboarding flag, current goal,
 * contribute-versus-cash-out flag, card account) and emit navigation, toast, data-update and
 * error-dialog effects. handleGoalOutput loads goals from the repository to choose between
 * onboarding and the landing screen; it runs whenever the view becomes visible and after the
 * confetti screen. The contribute flag must be set before the input screen opens, because the
 * input and confirmation handlers read it later to pick arguments, analytics and messages.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.R
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseActivity
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.wallet.savings.impl.intro.CloseClicked as IntroCloseClicked
import com.alleria.wallet.savings.impl.intro.GetStartedClicked as IntroGetStartedClicked
import androidx.lifecycle.viewModelScope
import app.logging.logError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import savingsflow.CloseAction
import savingsflow.DismissFlow as FinishFlow
import savingsflow.NavigateBack as BackAction
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewStateMarker
import app.repository.AutoContributionsRepository
import app.text3.CurrencyFormat
import app.logging.logWarning
import analytics.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps no screen state of its own beyond the state holder; every handler runs inside a coroutine
 * launched on the injected dispatcher, so handlers that call getState after updateState see the
 * value they just wrote.
 */
class SavingsCoordinatorViewModel @Inject constructor(
    private val savingsRepository: AutoContributionsRepository,
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SavingsCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }


    /**
     * Each time the view becomes visible the goals are reloaded through RefreshRequested, so
     * returning to this screen re-runs the onboarding-or-landing decision.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            openLanding(
                event = RefreshRequested
            )
        }
    }

    /**
     * Starts with two false flags, a null goal and the card account from the activity input; the
     * cast throws ClassCastException if the input is any other type.
     */
    override fun createInitialState(): SavingsCoordinatorStateHolder {
        return SavingsCoordinatorStateHolder(
            false,
            null,
            false,
            (input as SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput).cardAccount
        )
    }

    /**
     * Ignores the state and returns the same fixed view state; later changes to the view state
     * come only from updateViewState calls in handleGoalOutput, which all set
     * CoordinatorViewState(true, false).
     */
    override fun toViewState(oldState: SavingsCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(false, true)
    }

    // The coordinator activity hands each child screen's result bundle here; the output sits
    // under BaseActivity.OUTPUT_KEY.
    fun onSavingsIntroResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onSavingsLandingResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onSavingsEditResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onGoalDetailsResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onAutoContributionsResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onSavingsInputResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onSavingsConfirmationResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))
    fun onConfettiSuccessResult(bundle: Bundle) = onChildOutput(bundle.getParcelable(BaseActivity.OUTPUT_KEY))

    /**
     * A bundle without an output yields null, which falls to the else branch and closes the flow.
     * The two intro outputs are handled inline: close ends the flow, and get started opens goal
     * details in onboarding mode with no goal yet.
     */
    private fun onChildOutput(output: Parcelable?) {
        viewModelScope.launch(dispatcher) {
            when (output) {
                is IntroCloseClicked -> sendEffect(CloseAction)
                is IntroGetStartedClicked -> sendEffect(
                    NavigateToGoalDetails(forOnboarding = true, savingsGoal = null, showBack = true, animationType = AnimationType.Push)
                )
                is SavingsLandingOutput -> handleLandingOutput(output)
                is SavingsEditOutput -> handleEditOutput(output)
                is GoalDetailsOutput -> handleGoalDetailsOutput(output)
                is AutoContributionsOutput -> handleAutoContributionsOutput(output)
                is SavingsInputOutput -> handleInputOutput(output)
                is SavingsConfirmationOutput -> handleConfirmationOutput(output)
                // After the confetti screen the goals are loaded again and the landing opens.
                is ConfettiSuccessOutput.ContinueClicked -> handleGoalOutput()
                else -> onUnexpectedOutput()
            }
        }
    }

    /**
     * Lets callers feed the same handlers that child results use by wrapping an output in an
     * event; only RefreshRequested has no output and reloads the goals instead.
     */
    fun openLanding(event: SavingsEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                RefreshRequested -> handleGoalOutput()
                is AutoContributionsEvent -> handleAutoContributionsOutput(event.output)
                is GoalDetailsEvent -> handleGoalDetailsOutput(event.output)
                is ConfirmationEvent -> handleConfirmationOutput(event.output)
                is EditEvent -> handleEditOutput(event.output)
                is InputEvent -> handleInputOutput(event.output)
                is LandingEvent -> handleLandingOutput(event.output)
            }
        }
    }

    /**
     * Handlers route any output they don't recognise here, so an unknown result logs a warning and
     * closes the whole flow rather than leaving the user on a stale screen.
     */
    suspend fun onUnexpectedOutput() {
        logWarning("Unexpected output")
        sendEffect(CloseAction)
    }

    /**
     * Opens the landing screen only while onboarding is still on and a goal has been saved; in
     * every other case the flow is dismissed. Example: isOnboarding true with a goal set clears
     * the flag and navigates to landing with that goal and a null animation, while isOnboarding
     * false sends FinishFlow. stateHolder is read before updateState, but only its account and
     * goal are used, which the update does not change.
     */
    suspend fun refreshSavings() {
        val stateHolder = getState()
        if (stateHolder.isOnboarding.not() || stateHolder.savingsGoal == null) {
            sendEffect(FinishFlow())
        } else {
            updateState { copy(isOnboarding = false) }
            sendEffect(
                NavigateToLanding(
                    SavingsLandingInput(
                        cardAccount = stateHolder.cardAccount,
                        savingsGoal = stateHolder.savingsGoal
                    ),
                    null
                )
            )
        }
    }

    /**
     * Back goes one screen back, close falls back to refreshSavings.
     */
    private suspend fun handleAutoContributionsOutput(output: AutoContributionsOutput) {
        when (output) {
            is AutoContributionsOutput.BackClicked -> {
                sendEffect(BackAction)
            }
            is AutoContributionsOutput.CloseClicked -> {
                refreshSavings()
            }
            is AutoContributionsOutput.Finish -> {
                // The updated goal is stored before the effects are sent, so later handlers and
                // refreshes read the new goal; the fragments then receive it with the current card
                // account, followed by the toast and a step back.
                updateState { copy(savingsGoal = output.updatedSavingsGoal) }
                val savingsGoal = output.updatedSavingsGoal
                val stateHolder = getState()
                sendEffect(
                    UpdateFragmentData(
                        updatedCardAccount = stateHolder.cardAccount,
                        updatedSavingsGoal = savingsGoal
                    )
                )
                sendEffect(ShowToastMessage(output.successToastRes))
                sendEffect(BackAction)
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Back goes one screen back.
     */
    private suspend fun handleGoalDetailsOutput(output: GoalDetailsOutput) {
        when (output) {
            is GoalDetailsOutput.BackClicked -> {
                sendEffect(BackAction)
            }
            is GoalDetailsOutput.CloseClicked -> {
                // During onboarding closing leaves with CloseAction; after onboarding it dismisses
                // the flow instead.
                if (getState().isOnboarding) {
                    sendEffect(CloseAction)
                } else {
                    sendEffect(FinishFlow())
                }
            }
            is GoalDetailsOutput.Finish -> {
                updateState { copy(savingsGoal = output.savingsGoal) }
                // Only the goal is pushed to the fragments here; the card account is passed as
                // null.
                sendEffect(UpdateFragmentData(updatedCardAccount = null, updatedSavingsGoal = output.savingsGoal))
                output.toastMessageRes?.let {
                    sendEffect(ShowToastMessage(it.toInt()))
                }
                // A missing balance counts as 0 cents.
                val availableBalance = getState().cardAccount.availableBalanceInCents ?: 0
                // Outside onboarding this was an edit of an existing goal, so the flow just steps
                // back once the goal is saved.
                if (!getState().isOnboarding) {
                    sendEffect(BackAction)
                    return
                }
                // During onboarding the next step depends on spendable balance. With 0 or less,
                // onboarding ends and landing is presented with the new goal. With, say, 5000
                // cents, the contribute flag is set and the input screen opens with 5000 as its
                // limit and true as its first argument, where the landing screen passes false.
                if (availableBalance <= 0) {
                    updateState { copy(isOnboarding = false, savingsGoal = output.savingsGoal) }
                    val stateHolder = getState()
                    sendEffect(
                        NavigateToLanding(
                            SavingsLandingInput(stateHolder.cardAccount, output.savingsGoal),
                            AnimationType.Present
                        )
                    )
                } else {
                    updateState { copy(isContributeFlow = true) }
                    sendEffect(NavigateToInput(true, availableBalance, R.string.savings_input_contribute_title, R.string.savings_input_from_spending, R.drawable.wallet_tab_icon))
                }
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Back goes one screen back, close falls back to refreshSavings.
     */
    private suspend fun handleConfirmationOutput(output: SavingsConfirmationOutput) {
        when (output) {
            is SavingsConfirmationOutput.BackClicked -> {
                sendEffect(BackAction)
            }
            is SavingsConfirmationOutput.CloseClicked -> {
                refreshSavings()
            }
            is SavingsConfirmationOutput.Continue -> {
                // The account from the confirmation wins when present; otherwise the stored card
                // account is sent with the new goal.
                val usedAccount = output.cardAccount?.let {
                    getState().copy(cardAccount = it).cardAccount
                } ?: getState().cardAccount
                sendEffect(
                    UpdateFragmentData(
                        updatedCardAccount = usedAccount,
                        updatedSavingsGoal = output.savingsGoal
                    )
                )
                // The returned account is also stored, so later contribute limits and landing
                // inputs use its balance.
                if (output.cardAccount != null) {
                    updateState { copy(cardAccount = output.cardAccount) }
                }
                val currentState = getState()
                val message: StringOrResValue.ResValue
                // The flag set when the input screen was opened chooses both the analytics event
                // and the success text. The amount in cents, for example 1250, is formatted by
                // CurrencyFormat.formatCents and passed as the argument to the chosen string
                // resource.
                if (currentState.isContributeFlow) {
                    analytics.trackEvent("savings:contribute|success:pageview")
                    message = StringOrResValue.ResValue(
                        CurrencyFormat.formatCents(output.amountInCents),
                        value = R.string.savings_contribute_success_message,
                    )
                } else {
                    analytics.trackEvent("savings:cashOut|success:pageview")
                    message = StringOrResValue.ResValue(
                        CurrencyFormat.formatCents(output.amountInCents),
                        value = R.string.savings_cash_out_success_message,
                    )
                }
                // The confetti screen's ContinueClicked later reloads goals and reopens landing
                // through onChildOutput.
                sendEffect(
                    NavigateToConfettiSuccess(
                        ConfettiSuccessInput(
                            title = StringOrResValue.ResValue(R.string.savings_success_title),
                            message = message,
                            message2 = StringOrResValue.ResValue(R.string.savings_success_message2),
                            buttonText = StringOrResValue.ResValue(R.string.savings_done)
                        )
                    )
                )
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Closing the edit screen steps back instead of ending the flow.
     */
    private suspend fun handleEditOutput(output: SavingsEditOutput) {
        when (output) {
            is SavingsEditOutput.CloseClicked -> {
                sendEffect(BackAction)
            }
            is SavingsEditOutput.EditGoalClicked ->
                sendEffect(
                    NavigateToGoalDetails(
                        forOnboarding = false,
                        savingsGoal = output.savingsGoal,
                        showBack = true,
                        animationType = AnimationType.Push
                    )
                )
            is SavingsEditOutput.AutoContributionClicked ->
                getState().savingsGoal?.let {
                    // Does nothing when no goal is stored.
                    sendEffect(NavigateToAutoContributions(it, animationType = AnimationType.Push))
                }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Close falls back to refreshSavings.
     */
    private suspend fun handleInputOutput(output: SavingsInputOutput) {
        when (output) {
            is SavingsInputOutput.CloseClicked -> {
                refreshSavings()
            }
            is SavingsInputOutput.ContinueClicked -> {
                val stateHolder = getState()
                // Without a stored goal the continue press is dropped and no navigation happens.
                val savingsGoal = stateHolder.savingsGoal ?: return
                // Example: in the contribute flow with 2000 cents entered, confirmation opens with
                // Contribute(2000, goal id); otherwise it opens with CashOut and the same
                // arguments.
                val confirmationArgs = if (stateHolder.isContributeFlow)
                    SavingsConfirmationInput.Contribute(output.amountInCents, savingsGoal.id)
                else
                    SavingsConfirmationInput.CashOut(output.amountInCents, savingsGoal.id)
                sendEffect(NavigateToConfirmation(confirmationArgs))
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Back from landing closes the flow, not just the screen.
     */
    private suspend fun handleLandingOutput(output: SavingsLandingOutput) {
        when (output) {
            is SavingsLandingOutput.BackClicked -> {
                sendEffect(CloseAction)
            }
            is SavingsLandingOutput.EditClicked -> {
                sendEffect(NavigateToEdit(output.savingsGoal))
            }
            is SavingsLandingOutput.CashOutClicked -> {
                // Cash out is capped by the goal's own balance, or 0 when no goal is stored; the
                // flag is cleared first so input and confirmation treat it as a cash-out.
                updateState { copy(isContributeFlow = false) }
                val forcedMaxBalanceInCents = getState()
                    .savingsGoal
                    ?.availableBalanceInCents ?: 0
                sendEffect(NavigateToInput(false, forcedMaxBalanceInCents, R.string.savings_input_cash_out_title, R.string.savings_input_from_savings, R.drawable.ic_mc_easy_savings))
            }
            is SavingsLandingOutput.ContributeClicked -> {
                // Contribute is capped by the card's available balance, or 0 when missing, after
                // setting the flag.
                updateState { copy(isContributeFlow = true) }
                val availableBalance = getState().cardAccount.availableBalanceInCents ?: 0
                sendEffect(NavigateToInput(false, availableBalance, R.string.savings_input_contribute_title, R.string.savings_input_from_spending, R.drawable.wallet_tab_icon))
            }
            is SavingsLandingOutput.UpdateGoalClicked -> {
                // The goal is passed even when null; goal details is presented without a back
                // button.
                val savingsGoal = getState().savingsGoal
                sendEffect(
                    NavigateToGoalDetails(
                        forOnboarding = false,
                        savingsGoal = savingsGoal,
                        showBack = false,
                        animationType = AnimationType.Present
                    )
                )
            }
            is SavingsLandingOutput.AutoContributionsChipClicked -> {
                // With no goal stored the tap is ignored; otherwise the analytics event depends on
                // whether the goal already has an auto contribution.
                val savingsGoal = getState().savingsGoal ?: return
                analytics.trackEvent(
                    if (savingsGoal.autoContribution == null)
                        "savings:onboarded|landing:createAutoContributions.tap"
                    else
                        "savings:onboarded|landing:updateAutoContributions.tap"
                )
                sendEffect(NavigateToAutoContributions(savingsGoal, showBack = false))
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * Loads in two steps, the goal list then the first goal's details. Every outcome, including
     * failures and exceptions, ends by setting CoordinatorViewState(true, false). On a failure it
     * also shows an error dialog built from the failure or from a wrapped exception.
     */
    private suspend fun handleGoalOutput() {
        try {
            when (val goalsResult = savingsRepository.savingsManager.getSavingsGoals()) {
                is Success -> {
                    val goals = goalsResult.value
                    // No goals means the user has not onboarded yet, so the onboarding flag is set
                    // before navigating there.
                    if (goals.isEmpty()) {
                        updateState { copy(isOnboarding = true) }
                        updateViewState { CoordinatorViewState(true, false) }
                        sendEffect(NavigateToOnboarding)
                    } else {
                        // Failures while loading the first goal also reset the view state
                        try {
                            // Only the first goal in the list is fetched and shown; any others are
                            // not loaded.
                            when (val goalResult = savingsRepository.savingsManager.getSavingsGoal(goals.first().id)) {
                                is Success -> {
                                    val savingsGoal = goalResult.value
                                    // A goal exists, so onboarding is over.
                                    updateState { copy(savingsGoal = savingsGoal, isOnboarding = false) }
                                    // The deeplink flag from the activity input opens auto
                                    // contributions on top of the freshly opened landing screen,
                                    // without a back button.
                                    val openAutoContributions =
                                        (input as SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput).forAutoContributionDeeplink
                                    val stateHolder = getState()
                                    sendEffect(
                                        NavigateToLanding(
                                            SavingsLandingInput(stateHolder.cardAccount, savingsGoal),
                                            null
                                        )
                                    )
                                    if (openAutoContributions) {
                                        sendEffect(NavigateToAutoContributions(savingsGoal, showBack = false))
                                    }
                                    updateViewState { CoordinatorViewState(true, false) }
                                }
                                is Failure -> {
                                    // A failed detail load leaves the state holder unchanged and
                                    // only reports the error.
                                    Timber.logError(goalResult.error)
                                    updateViewState { CoordinatorViewState(true, false) }
                                    sendEffect(ShowErrorDialog(goalResult.error.dialogContent))
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions from the detail request are caught here so they are
                            // reported like a failure instead of reaching the outer catch; the
                            // same code is used for both the error and its dialog content.
                            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                            Timber.d(e)
                            updateViewState { CoordinatorViewState(true, false) }
                            sendEffect(ShowErrorDialog(error.dialogContent))
                        }
                    }
                }
                is Failure -> {
                    // A failed list load leaves the state holder unchanged and only reports the
                    // error.
                    Timber.logError(goalsResult.error)
                    updateViewState { CoordinatorViewState(true, false) }
                    sendEffect(ShowErrorDialog(goalsResult.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from the list request and from the empty-list branch, and reports
            // them the same way as the inner catch.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            updateViewState { CoordinatorViewState(true, false) }
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }
}
