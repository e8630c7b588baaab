/*
 * Loads one location's pay-advance data, keeps it in an EwaMainStateHolder, maps that holder to
 * the screen's view state, and turns taps into effects or coordinator outputs. The first load and
 * each RetryAction run loadEwaHome, which fetches qualifications, payout limits, balance and
 * history together, then either stores them all or shows a single error dialog. The tap handlers
 * read the stored state instead of fetching again. Until a load succeeds they see the initial zero
 * balances and empty lists, so a get-advance tap then leads to the qualifications screen.
 */
package com.alleria.ewa.core.impl.main

import analytics.EventTracker
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.models.ErrorInfo
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.pay.PayRepository
import app.repository.LocationPreferencesStore
import app.ui.format.PersistedLazyScrollState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Coordinates the pay-advance tab: what can be advanced today and in the pay period, what is owed,
 * the requirements, and the earlier advances; getting an advance and paying back early.
 */
internal class EwaMainViewModel(
    private val payRepository: PayRepository,
    private val locationRepository: LocationPreferencesStore,
    private val analyticsTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<EwaMainStateHolder, EwaMainViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /** The first load uses the qualifications the coordinator handed in. */
    override fun load(isFirstLoad: Boolean) {
        // The input must be an EwaMainInput; if its qualifications are null, loadEwaHome fetches
        // them from the repository.
        if (isFirstLoad) sendAction(RetryAction((input as EwaMainInput).qualifications))
    }

    /** Reloads the tab (after an advance or a payback, or with fresh qualifications from the host). */
    fun sendAction(action: RetryAction) {
        // Each call starts its own coroutine on the injected dispatcher and nothing cancels an
        // earlier one, so when reloads overlap, the one that finishes last writes the state.
        viewModelScope.launch(dispatcher) { loadEwaHome(action.qualificationsInfo) }
    }

    /**
     * Navigation taps go out as SendOutput for the coordinator; get-advance and pay-back first
     * check the current state and may show a dialog instead.
     */
    fun handleAction(action: EwaMainAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                EwaMainAction.GetAdvanceClicked -> onGetAdvance()
                EwaMainAction.PayBackEarlyClicked -> onPayBackEarly()
                EwaMainAction.QualificationsClicked -> navigateToQualifications()
                EwaMainAction.SeeAllTransactionsClicked -> sendEffect(SendOutput(EwaMainOutput.NavigateToTransactions))
                EwaMainAction.HelpClicked -> sendEffect(SendOutput(EwaMainOutput.NavigateToHelp))
                is EwaMainAction.TransactionClicked ->
                    sendEffect(SendOutput(EwaMainOutput.NavigateToTransactionDetails(action.transaction)))
            }
        }
    }

    private suspend fun loadEwaHome(knownQualifications: QualificationsInfo?) {
        // The full-screen loader shows only while there is no history yet: the first load gives
        // isLoading true, while a reload with three stored transactions keeps the content and
        // shows just the overlay.
        updateViewState { copy(isLoading = currentState().transactionHistory.isEmpty(), showOverlayLoader = true) }
        // The location id is read once, before the requests start, and every location-scoped call
        // uses that same id.
        val locationId = locationRepository.getPreferences().locationId
        try {
            // The four requests run concurrently; if one throws, the others are cancelled and the
            // exception reaches the catch below.
            val (qualificationsResult, limitsResult, balanceResult, historyResult) = coroutineScope {
                val qualifications = async {
                    // Qualifications passed in are wrapped in Success, so the result list has the
                    // same shape either way and that network call is skipped.
                    knownQualifications?.let { Success(it) } ?: payRepository.getQualifications(locationId)
                }
                val limits = async { payRepository.getPayoutLimits(locationId) }
                val balance = async { payRepository.getTransactionBalance(locationId) }
                val history = async { payRepository.getTransactionHistory() }
                // The results are awaited in a fixed order so that the destructuring on the left
                // gets them back by position.
                listOf(qualifications.await(), limits.await(), balance.await(), history.await())
            }
            // Results are checked in order; only the first failure is logged and shown, and nothing
            // from this load is stored then.
            listOf(qualificationsResult, limitsResult, balanceResult, historyResult).forEach { result ->
                if (result is Failure<*>) {
                    // If the error is not an ErrorInfo, the cast throws inside the try and the
                    // catch shows the 905 dialog instead.
                    showError((result.error as ErrorInfo).dialogContent)
                    return
                }
            }
            // These casts hold because any Failure has already returned above.
            val qualifications = (qualificationsResult as Success<*>).value as QualificationsInfo
            val limits = (limitsResult as Success<*>).value as com.alleria.models.api.ewa.PayoutLimits
            val balance = (balanceResult as Success<*>).value as com.alleria.models.api.ewa.TransactionBalance
            @Suppress("UNCHECKED_CAST")
            val history = (historyResult as Success<*>).value as List<EwaTransaction>
            val info = qualifications.balanceInfo
            // Preferences are read again here, so the TelvoZo flag and the EWA type come from the
            // settings as they stand after the requests.
            val settings = locationRepository.getPreferences().locationSettings
            updateState {
                // Both limits are divided by 100.0 as doubles (a dailyLimit of 12550 becomes
                // 125.5). amountOwed moves the decimal point exactly (4999 becomes 49.99), while
                // totalOutstandingAmount keeps the raw value.
                copy(
                    isUsingTelvoZo = settings.isTelvoZo,
                    ewaType = settings.ewaType,
                    // Every requirement must be verified before an advance can be requested.
                    isQualified = info.requirements.all { it.verified },
                    availableToday = limits.dailyLimit / 100.0,
                    availableInPayPeriod = limits.periodLimit / 100.0,
                    amountOwed = BigDecimal(balance.amountOwed).movePointLeft(2),
                    totalOutstandingAmount = balance.amountOwed,
                    transactionHistory = history,
                    balanceRequirements = info.requirements,
                    nextPayDay = info.nextPayDay ?: "",
                    prevPayDay = info.prevPayDay ?: "",
                    prevPayrollDeadline = info.prevPayrollDeadline ?: "",
                    nextPayrollDeadline = info.nextPayrollDeadline ?: "",
                )
            }
            // This reads the state just written, so the qualified page view is tracked only after
            // a successful load where the user is qualified and the daily amount is above zero.
            if (currentState().isQualified && currentState().availableToday > 0.0) {
                analyticsTracker.trackEvent("ewa:ewaHome|qualified:pageview")
            }
        } catch (e: Exception) {
            // Unexpected exceptions get code 905 so the error dialog shows that code.
            Logger.error(e)
            // The catch also receives exceptions thrown by the repository calls and by the casts
            // above.
            showError(UnknownError(e, 905, DialogContent.Error(responseCode = 905)).dialogContent)
        }
    }

    private fun showError(dialogContent: DialogContent) {
        // Both loaders are cleared before the dialog, so a failed load never leaves a spinner on
        // screen.
        updateViewState { copy(isLoading = false, showOverlayLoader = false) }
        sendEffect(ShowErrorDialog(dialogContent))
    }

    /**
     * This decides from the last stored state without fetching. For example, qualified with 0.0
     * today goes to qualifications, while qualified with 125.5 opens the advance flow with that
     * amount and the next pay day.
     */
    private fun onGetAdvance() {
        val state = currentState()
        // Without every requirement met, or with nothing left to advance, the qualifications
        // screen explains what is missing.
        if (!state.isQualified || state.availableToday <= 0.0) {
            navigateToQualifications()
        } else {
            sendEffect(NavigateToAdvance(state.availableToday, state.nextPayDay))
        }
    }

    private fun onPayBackEarly() {
        // The tap is tracked before the check, so it is counted even when the dialog is shown.
        analyticsTracker.trackEvent("ewa:ewaHome|qualified:payBackEarly.tap")
        // Only advances with an outstanding amount can be paid back.
        val outstanding = currentState().transactionHistory.filterIsInstance<EwaTransaction>().filter { it.hasOutstandingAmount }
        // Both the raw total and at least one outstanding transaction are needed. A total of 4999
        // with no flagged transactions still shows the no-balance dialog.
        if (currentState().totalOutstandingAmount > 0 && outstanding.isNotEmpty()) {
            sendEffect(NavigateToManualPayback(ArrayList<Parcelable>(outstanding)))
        } else {
            sendEffect(
                ShowErrorDialog(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(R.string.ewa_custom_pay_amount_title),
                        message = StringOrResValue.ResValue(R.string.no_available_balance_message)
                    )
                )
            )
        }
    }

    /**
     * The QualificationsInput receives whether anything is available today, only the entries that
     * are BalanceRequirement, and the TelvoZo flag.
     */
    private fun navigateToQualifications() {
        val state = currentState()
        sendEffect(
            SendOutput(
                EwaMainOutput.NavigateToQualifications(
                    QualificationsInput(
                        state.availableToday > 0.0,
                        state.balanceRequirements.filterIsInstance<QualificationsInfo.BalanceInfo.BalanceRequirement>(),
                        state.isUsingTelvoZo,
                    ),
                    true
                )
            )
        )
    }

    /**
     * Balances start at zero and texts empty until the first load.
     */
    override fun createInitialState(): EwaMainStateHolder {
        // The settings are read synchronously, so the TelvoZo flag and the EWA type are correct
        // before the first load finishes. The arguments are positional, so their order must match
        // the holder's constructor.
        val settings = locationRepository.getPreferences().locationSettings
        return EwaMainStateHolder(
            emptyList(),
            settings.isTelvoZo,
            false,
            settings.ewaType,
            false,
            null,
            null,
            0.0,
            0.0,
            BigDecimal.ZERO,
            false,
            false,
            emptyList(),
            emptyList(),
            "",
            "",
            "",
            "",
            0,
            0,
            null,
            false,
            false
        )
    }

    /**
     * Requirements and transactions are filtered by type before mapping, so entries of any other
     * type are dropped. The balance card takes the raw outstanding total, not the BigDecimal
     * amountOwed.
     */
    override fun toViewState(state: EwaMainStateHolder): EwaMainViewState {
        val requirements = state.balanceRequirements.filterIsInstance<QualificationsInfo.BalanceInfo.BalanceRequirement>()
            .map { EwaMainViewActionModel.RequirementElement(it.name, it.message, it.verified) }
        val transactions = state.transactionHistory.filterIsInstance<EwaTransaction>()
            .map { EwaMainViewActionModel.TransactionElement(it) }
        val balance = EwaMainViewActionModel.BalanceElement(
            state.availableToday,
            state.availableInPayPeriod,
            state.totalOutstandingAmount,
            state.nextPayDay,
        )
        // The scroll state is built anew at (0, 0) on each mapping, and the balance card always
        // forms a one-item list.
        return EwaMainViewState(
            PersistedLazyScrollState(0, 0),
            false,
            listOf(balance),
            state.isQualified,
            state.contentControlMode,
            transactions,
            requirements,
            false,
            false
        )
    }
}
