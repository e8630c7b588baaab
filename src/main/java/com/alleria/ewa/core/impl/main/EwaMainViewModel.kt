package com.alleria.ewa.core.impl.main

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.QualificationsInfo
import extensions.logFailure
import app.text3.CurrencyFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationRepository
import logging.Logger
import mapper.ListItemMapper
import app.mvi.BaseViewModel
import repositories.PayRepository
import result.ExceptionFailure
import result.Left
import result.ResultPair
import result.ResultQuadruple
import result.Right
import app.ui.format.PersistedLazyScrollState
import usecases.GetCardAccountAndDisputeBalance
import usecases.GetOrganizationByLocationId
import java.math.BigDecimal

/**
 * Coordinates EWA home balance, history, and payoff actions.
 */
internal class EwaMainViewModel(
    // region Injected Fields
    private val authHandler: AuthHandler,
    private val payRepository: PayRepository,
    private val locationRepository: LocationRepository,
    private val getCardAccountAndDisputeBalance: GetCardAccountAndDisputeBalance,
    private val analyticsTracker: AnalyticsTracker,
    private val getOrganizationByLocationId: GetOrganizationByLocationId,
    private val listItemMapper: ListItemMapper,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
    // endregion Injected Fields
) : BaseViewModel<EwaMainInput, EwaMainStateHolder, EwaMainViewState, EwaMainEffect>(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun updateQualificationNeeded() {
        // Limit and attendance requirements don't count toward qualification.
        val requirements = getState().requirements.filter {
            it.code != "period_max_reached" &&
                it.code != "daily_max_reached" &&
                it.code != "time_and_attendance"
        }
        // all on an empty list is true, so having no remaining requirements counts as qualified.
        val allRequirementsMet = requirements.all { it.isMet }
        updateViewState { copy(isQualified = allRequirementsMet) }
        // rememberData follows the qualified result and is later passed on to the qualifications
        // screen.
        updateState { copy(rememberData = allRequirementsMet) }
    }

    private suspend fun loadEwaHome(action: LoadEwaHomeAction) {
        val locationId = locationRepository.getPreferences().locationId
        val showPayPreferences = getState().showDailyLimit &&
            payRepository.payPreferencesStore.preferences.first().isEnabled
        if (!showPayPreferences) {
            updateViewState { copy(showPayPreferences = false) }
        }
        try {
            val results = coroutineScope {
                val transactions = async {
                    payRepository.remoteDataSource.getTransactions(locationId, action.qualifications)
                }
                val qualifications = async { payRepository.remoteDataSource.getQualifications(locationId) }
                val payoutLimits = async { payRepository.remoteDataSource.getPayoutLimits(locationId) }
                val balance = async { payRepository.remoteDataSource.getTransactionBalance(locationId) }
                // All four requests run concurrently inside one coroutineScope; if any of them
                // throws, the others are cancelled and the exception reaches the catch below,
                // while Left results are checked one by one afterwards.
                ResultQuadruple(transactions.await(), qualifications.await(), payoutLimits.await(), balance.await())
            }

            // Results are checked in order (transactions, qualifications, limits, balance), so
            // only the first failure is logged and shown as a dialog and nothing from this load is
            // stored in state.
            val transactions = when (val result = results.first) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                    sendEffect(ShowErrorDialogEffect(result.value.dialogContent))
                    return
                }
            }
            val qualificationsInfo = when (val result = results.second) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                    sendEffect(ShowErrorDialogEffect(result.value.dialogContent))
                    return
                }
            }
            val payoutLimits = when (val result = results.third) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                    sendEffect(ShowErrorDialogEffect(result.value.dialogContent))
                    return
                }
            }
            val transactionBalance = when (val result = results.fourth) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                    sendEffect(ShowErrorDialogEffect(result.value.dialogContent))
                    return
                }
            }

            // State must be updated before reading the holder below, because availableBalance,
            // requirements and showDailyLimit are read back from it.
            updateState { withEwaHome(payoutLimits, qualificationsInfo, transactionBalance, transactions) }
            updateViewState {
                copy(
                    transactions = transactions,
                    requirements = qualificationsInfo.balanceInfo.requirements
                )
            }

            // This holder is a snapshot taken before withBalanceInfo runs, so later checks in this
            // method see requirements and flags as they were after withEwaHome, not after the
            // balance info update.
            val holder = getState()
            val availableBalance = holder.availableBalance
            // With daily limits shown, an empty history and no balance above zero, the home screen
            // is skipped and the user is sent straight to qualifications; nothing after this point
            // runs, so no balance card or content control is built.
            if (holder.showDailyLimit && availableBalance <= 0.0 && transactions.isEmpty()) {
                analyticsTracker.trackEvent("ewa:telvoZo|notQualified:pageview")
                sendEffect(
                    SendOutputEffect(
                        EwaMainOutput.NavigateToQualifications(
                            QualificationsInput(false, holder.requirements, true),
                            false
                        )
                    )
                )
                return
            }
            // Qualification is only recomputed when there is no balance and daily limits are off;
            // otherwise isQualified and rememberData keep their earlier values.
            if (availableBalance <= 0.0 && !holder.showDailyLimit) {
                updateQualificationNeeded()
            }
            updateState { withBalanceInfo(qualificationsInfo.balanceInfo) }

            // Without daily limits the balance card is built in refreshOrganization after
            // organization data loads; with them it is built here with requirement counts and a
            // tap handler that opens qualifications.
            if (!holder.showDailyLimit) {
                handleAction(RefreshOrganizationAction(qualificationsInfo))
            } else {
                val metRequirements = holder.requirements.count { it.isMet }
                showQualifiedBalance(qualificationsInfo, metRequirements, holder.requirements.size) {
                    viewModelScope.launch(dispatcher) { navigateToQualifications() }
                }
                handleAction(HandleContentControlAction)
            }
        } catch (e: Exception) {
            // Unexpected exceptions are wrapped with code 905 so the error dialog shows that code.
            val failure = ExceptionFailure(e, 905, DialogContent.Error(code = 905))
            Logger.error(e)
            refreshViewState(false)
            sendEffect(ShowErrorDialogEffect(failure.dialogContent))
        }
    }

    private suspend fun refreshOrganization(action: RefreshOrganizationAction) {
        val locationId = locationRepository.getPreferences().locationId
        try {
            val results = coroutineScope {
                val organization = async { getOrganizationByLocationId(locationId) }
                val settings = async { payRepository.remoteDataSource.getOrganizationSettings(locationId) }
                ResultPair(organization.await(), settings.await())
            }

            // Organization failures are only logged: no dialog is shown and the view state is not
            // refreshed, so whatever loading state was current stays on screen.
            val organization = when (val result = results.first) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    return
                }
            }
            val settings = when (val result = results.second) {
                is Right -> result.value
                is Left -> {
                    Logger.logFailure(result.value)
                    return
                }
            }

            updateState { withOrganization(organization, settings) }
            // Zero met and total requirements and a null handler mean this balance card has no
            // requirements action.
            showQualifiedBalance(action.qualificationsInfo, 0, 0, null)
            handleAction(HandleContentControlAction)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private suspend fun handleContentControl() {
        val holder = getState()
        // Content control picks the list source: earnings when showEarnings is set, otherwise time
        // tracking; without withdrawCash the list is rebuilt from current state only.
        if (holder.withdrawCash) {
            if (holder.showEarnings) {
                handleAction(LoadEarningsAction)
            } else {
                handleAction(LoadTimeTrackingAction)
            }
        } else {
            refreshViewState(false)
        }
    }

    private suspend fun loadTimeTracking() {
        try {
            val result = payRepository.remoteDataSource.getTimeTracking(
                authHandler.userId,
                locationRepository.getPreferences().locationId
            )
            when (result) {
                is Right -> {
                    val trackingModels = result.value.map { model ->
                        TrackingModel(
                            source = model.name,
                            amount = model.hours
                        )
                    }
                    // Tracking and earnings rows replace the transactions list in state rather
                    // than append to it.
                    updateState { copy(transactions = trackingModels) }
                    refreshViewState(false)
                }

                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            refreshViewState(false)
        }
    }

    suspend fun disablePayPreferences() {
        payRepository.payPreferencesStore.update { it.copy(isEnabled = false) }
        refreshViewState(false)
    }

    private suspend fun loadEarnings() {
        val holder = getState()
        try {
            val result = payRepository.remoteDataSource.getEmployeeEarnings(
                locationRepository.getPreferences().locationId,
                holder.periodStart,
                holder.periodEnd
            )
            when (result) {
                is Right -> {
                    val trackingModels = result.value.map { earning ->
                        TrackingModel(
                            source = earning.name,
                            description = CurrencyFormat.formatDollars(
                                earning.amount
                            )
                        )
                    }
                    updateState { copy(transactions = trackingModels) }
                    refreshViewState(false)
                }

                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            refreshViewState(false)
        }
    }

    suspend fun onPayBackEarly() {
        analyticsTracker.trackEvent("ewa:ewaHome|qualified:payBackEarly.tap")
        val balance = getState().paybackAmount
        // Payback is offered only for a positive amount; zero or negative gives the no-balance
        // dialog.
        if (balance > 0) {
            navigateToManualPayback()
        } else {
            sendEffect(
                ShowErrorDialogEffect(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(R.string.ewa_custom_pay_amount_title),
                        message = StringOrResValue.ResValue(R.string.no_available_balance_message)
                    )
                )
            )
        }
    }

    suspend fun navigateToQualifications() {
        val holder = getState()
        val availableBalance = holder.availableBalance
        sendEffect(
            SendOutputEffect(
                EwaMainOutput.NavigateToQualifications(
                    QualificationsInput(
                        holder.rememberData,
                        holder.requirements,
                        holder.showDailyLimit,
                        showDailyMaxReached = availableBalance == 0.0 && holder.dailyMaxReached,
                        showPeriodMaxReached = availableBalance == 0.0 && holder.periodMaxReached
                    ),
                    true
                )
            )
        )
    }

    private suspend fun buildListItems(): List<Any> {
        val items = ArrayList<Any>()
        val holder = getState()
        // Without a balance card the list stays empty, even if the mapper could produce rows.
        val balanceItem = holder.balanceItem ?: return items
        items.add(balanceItem)
        items.addAll(listItemMapper.map(holder))
        return items
    }

    private suspend fun showQualifiedBalance(
        qualificationsInfo: QualificationsInfo,
        metRequirements: Int,
        totalRequirements: Int,
        onRequirementsClick: (() -> Unit)?
    ) {
        if (getState().availableBalance > 0.0) {
            analyticsTracker.trackEvent("ewa:ewaHome|qualified:pageview")
        }
        updateState {
            copy(
                balanceItem = BalanceCardItem(
                    qualificationsInfo,
                    metRequirements,
                    totalRequirements,
                    onRequirementsClick
                )
            )
        }
    }

    private suspend fun navigateToManualPayback() {
        // The overlay loader covers the screen while the card balance is fetched; every branch
        // below clears it.
        refreshViewState(true)
        val cardAccount = getState().cardAccount
        // A missing card account counts as zero disputed amount.
        val disputedAmount = cardAccount?.disputedAmount ?: 0
        try {
            when (val result = getCardAccountAndDisputeBalance(disputedAmount)) {
                is Right -> {
                    val account = result.value
                    updateState { copy(cardAccount = account) }
                    refreshViewState(false)
                    val holder = getState()
                    // Paying back early needs enough card funds to cover the payback amount.
                    if (CurrencyFormat.toCents(account.balance) >= holder.paybackAmount) {
                        // Only transactions marked canPayBack are handed to the payback screen.
                        val transactions = holder.ewaTransactions.filter { it.canPayBack }
                        sendEffect(NavigateToManualPaybackEffect(transactions))
                    } else {
                        sendEffect(InsufficientFundsEffect)
                    }
                }

                is Left -> {
                    Logger.logFailure(result.value)
                    refreshViewState(false)
                    sendEffect(ShowErrorDialogEffect(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            val failure = ExceptionFailure(e, 905, DialogContent.Error(code = 905))
            Logger.error(e)
            refreshViewState(false)
            sendEffect(ShowErrorDialogEffect(failure.dialogContent))
        }
    }

    fun handleAction(action: EwaMainAction) {
        // Each action runs in its own coroutine, so actions that call handleAction from inside
        // another do not wait for it, and two loads can overlap.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is LoadEwaHomeAction -> loadEwaHome(action)
                is RefreshOrganizationAction -> refreshOrganization(action)
                HandleContentControlAction -> handleContentControl()
                LoadEarningsAction -> loadEarnings()
                LoadTimeTrackingAction -> loadTimeTracking()
            }
        }
    }

    private suspend fun refreshViewState(overlayLoader: Boolean) {
        val listItems = buildListItems()
        val showDailyLimit = getState().showDailyLimit
        // Pay preferences are shown only when daily limits are on and the stored preference is
        // enabled; the latest stored value is read on every refresh.
        val preferences = payRepository.payPreferencesStore.preferences.first()
        updateViewState {
            copy(
                isLoading = false,
                listItems = listItems,
                showPayPreferences = showDailyLimit && preferences.isEnabled,
                showOverlayLoader = overlayLoader
            )
        }
    }

    /**
     * A false refresh request is ignored.
     */
    override fun onRefreshRequested(refresh: Boolean) {
        if (refresh) {
            handleAction(LoadEwaHomeAction(input.qualifications))
        }
    }

    /**
     * Initial settings come from the location preferences read synchronously when state is first
     * created; balances start at zero and strings empty until the first load.
     */
    override fun createInitialState(): EwaMainStateHolder {
        val settings = locationRepository.getPreferences().settings
        return EwaMainStateHolder(
            emptyList(),
            settings.showDailyLimit(),
            settings.withdrawCash,
            settings.showWeeklyLimit,
            true,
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

    override fun createViewState(state: EwaMainStateHolder): EwaMainViewState {
        return EwaMainViewState(
            PersistedLazyScrollState(0, 0),
            true,
            emptyList(),
            true,
            0,
            emptyList(),
            emptyList(),
            state.showDailyLimit,
            false
        )
    }
}
