/*
 * Loads the qualifications for the stored location, keeps them in the coordinator state and sends
 * one navigation effect based on them. The path is load, then loadData on the injected dispatcher,
 * then payRepository.getQualifications. A success goes through updateState and, when a direct
 * deposit or wallet requirement is open, through handleStatuses. A failure or a thrown exception
 * leads to an error dialog. showLoading then shows the content after each outcome, and
 * handleOutput turns results from the main screen into navigation effects.
 */
package app.ewa.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.core.impl.coordinator.DirectDepositNotVerified
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.LocationPreferencesStore
import app.logging.Logger
import app.mvi.BaseViewModel
import app.pay.PayRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.dialog.state.CoordinatorViewState

internal class EwaMainViewModel(
    val locationRepository: LocationPreferencesStore,
    val payRepository: PayRepository,
    override val savedStateHandle: SavedStateHandle,
    val scope: CoroutineDispatcher,
) : BaseViewModel<EwaCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun load(refresh: Boolean) {
        // Work runs on the injected dispatcher but inside viewModelScope, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch(scope) { loadData(refresh) }
    }

    internal suspend fun loadData(refresh: Boolean) {
        if (refresh) {
            // First flag is "content shown", second is "loading", as toViewState reads them, so a
            // refresh hides the content behind the loading overlay until showLoading runs.
            _viewState.emit(CoordinatorViewState(false, true))
        }

        val state = currentState()
        val stateBalance = state.isUsingTelvoZo
        val isUsingTelvoZo = stateBalance
        val locationPreferences = locationRepository.getPreferences()
        val locationId = locationPreferences.locationId
        val locationName = locationPreferences.locationName
        // The try covers the state updates and effects too, so an exception from any of them ends
        // in the generic error dialog below.
        try {
            when (val connectedLocationInfo = payRepository.getQualifications(locationId)) {
                is Success -> {
                    val info = connectedLocationInfo.value
                    updateState { copy(qualifications = info) }

                    when {
                        // Checked first, so an unverified employee link wins even when
                        // requirements are also open.
                        info.hasUnverifiedLinkEmployee() -> {
                            sendEffect(NavigateToEmployerVerificationRequired(if (isUsingTelvoZo) R.string.ewa_feature_title_backup_balance else R.string.ewa_feature_title_pay_advance, locationName))
                        }

                        // a direct deposit or wallet requirement is still open
                        (info.hasRequirementItems("direct_deposit") && !info.allRequirementItemsVerified("direct_deposit")) ||
                            (info.hasRequirementItems("wallet") && !info.allRequirementItemsVerified("wallet")) -> {
                            updateState { withRequirementStatuses(info) }
                            val requirements: List<String> = info.setupRequirements.map { it.name }

                            val coordinatorState = currentState()
                            // Statuses keep the order of setupRequirements, and other names and
                            // null statuses are dropped. For example, ["direct_deposit", "wallet"]
                            // gives the direct deposit status first, so its screen is preferred.
                            val statuses = requirements.mapNotNull { name ->
                                when(name) {
                                    "wallet" -> coordinatorState.walletStatus
                                    "direct_deposit" -> coordinatorState.directDepositStatus
                                    else -> null
                                }
                            }
                            handleStatuses(statuses, NavigateToOrUpdateEwaMain(info))
                        }

                        else -> {
                            sendEffect(NavigateToOrUpdateEwaMain(info))
                        }
                    }

                    // Runs after the navigation effect so the content is revealed once a
                    // destination has been chosen.
                    showLoading()
                }

                is Failure -> {
                    val uiError = connectedLocationInfo.error
                    Logger.ErrorLogger.logError(uiError)
                    sendEffect(NavigateToError(uiError.dialogContent))
                    showLoading()
                }
            }
        } catch (e: Exception) {
            // Exceptions have no response, so a fixed code 905 is used for both the dialog and the
            // UnknownError.
            val uiError = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, 905, uiError)
            Logger.ErrorLogger.d(e)
            sendEffect(NavigateToError(uiError))
            showLoading()
            Either.failure(error)
        }
    }

    private suspend fun showLoading() {
        _viewState.emit(CoordinatorViewState(true, false))
    }

    /**
     * Sends exactly one effect: the first NoAccount or DirectDepositNotVerified status in list
     * order, else onNavigate. For example, [NoAccount, DirectDepositNotVerified] sends only the
     * order-card effect.
     */
    private suspend fun handleStatuses(
        statuses: List<EwaCoordinatorStateParcelable>,
        onNavigate: NavigateToOrUpdateEwaMain
    ) {
        var navigated = false

        for (status in statuses) {
            when (status) {
                is WalletStatus.NoAccount -> {
                    navigated = true
                    sendEffect(NavigateToOrderCard(status.title, status.message, !status.isMinor))
                }

                is DirectDepositNotVerified -> {
                    navigated = true
                    sendEffect(
                        NavigateToAddDirectDeposit(
                            status.imageRes,
                            status.title,
                            status.message
                        )
                    )
                }
            }

            // Stopping here keeps a second status from sending a competing navigation effect.
            if (navigated) {
                break
            }
        }

        if (!navigated) {
            sendEffect(onNavigate)
        }
    }

    override fun createInitialState(): EwaCoordinatorStateHolder {
        // Read on creation so the title choice in loadData matches the stored location before any
        // load.
        return EwaCoordinatorStateHolder(locationRepository.getPreferences().locationSettings.isTelvoZo)
    }

    override fun toViewState(state: EwaCoordinatorStateHolder): CoordinatorViewState {
        // Until the main screen has been shown the content stays hidden under the loading overlay
        // (showLoading reveals it); once shown, a state change keeps it visible.
        return CoordinatorViewState(state.hasShownMain, !state.hasShownMain)
    }

    /**
     * Like load, this launches on the injected dispatcher within viewModelScope.
     */
    fun sendEvent(state: EwaCoordinatorInput) {
        viewModelScope.launch(scope) { routeOutput(state) }
    }

    internal suspend fun handleOutput(output: EwaMainOutput?) {
        // A null output and any subtype not listed fall to the else branch.
        when (output) {
            is EwaMainOutput.NavigateToHelp -> sendEffect(HelpUrlEffect)
            is EwaMainOutput.NavigateToTransactions -> sendEffect(TransactionsEffect)
            is EwaMainOutput.NavigateToTransactionDetails -> sendEffect(
                NavigateToTransactionDetails(output.transaction, AnimationType.Present)
            )
            is EwaMainOutput.NavigateToQualifications -> {
                // Clears the loaded qualifications before the qualifications screen opens.
                updateState { copy(qualifications = null) }
                sendEffect(
                    NavigateToQualifications(
                        output.input,
                        output.addToBackstack
                    )
                )
            }

            is EwaMainOutput.BackClicked -> {
                sendEffect(WalletTabEffect)
            }

            else -> onBackClicked()
        }
    }

    /**
     * Logs the unexpected output as an error, then sends the same wallet-tab effect as
     * BackClicked.
     */
    suspend fun onBackClicked() {
        Logger.ErrorLogger.logError("Unexpected output")
        sendEffect(WalletTabEffect)
    }
}
