package statements.webview

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.models.Failure
import app.models.Success
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.view.StatementWebViewInput
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.logFailure
import app.repository.StatementsRepository
import timber.log.Timber
import app.mvi.BaseViewModel
import app.repository.WalletAccountRepository

class StatementWebViewViewModel(
    private val statementsRepository: StatementsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<StatementWebViewEffect, StatementWebViewViewState, StatementWebViewStateHolder, StatementWebViewInput, StatementWebViewAction>(
    savedStateHandle
) {

    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    init {
        initialize()
    }

    fun dispatchAction(action: StatementWebViewAction) {
        // Each action runs in its own coroutine on the injected dispatcher, so actions may overlap
        // and finish in any order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                StatementWebViewAction.LoadStatementHtml -> loadStatementJson()
                StatementWebViewAction.LoadAccount -> loadAccount()
                is StatementWebViewAction.StatementPdfReady -> onStatementPdfReady(action)
                is StatementWebViewAction.OpenStatementFile -> openStatementFile(action.isBusiness)
                is StatementWebViewAction.DownloadStatement -> downloadStatement(action.dateRange, action.accountId)
            }
        }
    }

    private suspend fun loadAccount() {
        try {
            when (val result = walletAccountRepository.fetchAccounts()) {
                is Success -> {
                    val account = result.value
                    // The business flag is written both to the held state and to the view state so
                    // later reads of either agree.
                    updateState { copy(isBusiness = account.isBusinessCard()) }
                    _viewState.emit(
                        viewState.value.copy(
                            isBusiness = account.isBusinessCard()
                        )
                    )
                }
                is Failure -> Timber.logFailure(result.error)
            }
        } catch (exception: Exception) {
            // Exceptions here are only logged, leaving the business flag from the screen input in
            // place.
            Timber.d(exception)
        }
    }

    private suspend fun downloadStatement(dateRange: String, accountId: String) {
        analytics.trackEvent("statements:viewStatement|downloadBottomSheet:csv.tap")
        // A custom range reads "M/d/yy - M/d/yy"; a monthly statement reads "MMM yyyy" and has no end date
        val (startDate, endDate) = if (dateRange.contains(" - ")) {
            val dateParts = dateRange.split(" - ")
            // Two-digit years in "M/d/yy" resolve into 2000-2099, so "1/5/24 - 2/4/24" becomes
            // "2024-01-05" to "2024-02-04"; any other shape throws before loading starts.
            val startDate = LocalDate.parse(dateParts[0], DateTimeFormatter.ofPattern("M/d/yy"))
            val endDate = LocalDate.parse(dateParts[1], DateTimeFormatter.ofPattern("M/d/yy"))
            startDate.format(dateFormatter) to endDate.format(dateFormatter)
        } else {
            // A monthly statement is keyed by month only, so it is reduced to "yyyy-MM" and paired
            // with a null end date; for example "Mar 2024" becomes "2024-03".
            val date = YearMonth.parse(dateRange, DateTimeFormatter.ofPattern("MMM yyyy"))
            date.format(monthFormatter) to null
        }

        // Loading is shown only after parsing succeeds, so a malformed range throws out of the
        // coroutine without leaving the spinner on.
        _viewState.emit(viewState.value.copy(isLoading = true))
        try {
            // A null end date marks a monthly statement and selects the PDF fetch; a date range
            // goes to the range fetch instead.
            val result = if (endDate == null) {
                statementsRepository.fetchStatementPdf(
                    startDate,
                    accountId
                )
            } else {
                statementsRepository.fetchP2Statement(
                    startDate,
                    endDate,
                    accountId
                )
            }

            when (result) {
                is Success -> {
                    sendEffect(
                        StatementWebViewEffect.LaunchShareCsvIntent(
                            csv = result.value,
                        )
                    )
                    _viewState.emit(viewState.value.copy(isLoading = false))
                }
                is Failure -> {
                    Timber.logFailure(result.error)
                    // Download failures are not terminating, so the user stays on the statement
                    // and can retry.
                    sendEffect(
                        StatementWebViewEffect.ShowErrorDialog(
                            dialogContent = result.error.dialogContent,
                            isTerminating = false
                        )
                    )
                    _viewState.emit(viewState.value.copy(isLoading = false))
                }
            }
        } catch (exception: Exception) {
            // Unexpected exceptions get a fixed error dialog instead of the repository's content;
            // the flag is cleared on every path so the spinner never sticks.
            val dialogContent = DialogContent.Error(errorCode = 905)
            Timber.d(exception)
            sendEffect(
                StatementWebViewEffect.ShowErrorDialog(
                    dialogContent = dialogContent,
                    isTerminating = false
                )
            )
            _viewState.emit(viewState.value.copy(isLoading = false))
        }
    }

    private suspend fun loadStatementJson() {
        val statementJson: StatementCellElement.StatementItemElement = input.statement

        try {
            when (
                val result = statementsRepository.fetchJson(
                    month = statementJson.month.toInt(),
                    year = statementJson.year.toInt(),
                    mediaType = "application/json"
                )
            ) {
                is Success -> {
                    _viewState.emit(
                        viewState.value.copy(
                            html = result.value
                        )
                    )
                }
                is Failure -> {
                    Timber.logFailure(result.error)
                    // A failed statement load is terminating because the screen has nothing else
                    // to show.
                    sendEffect(
                        StatementWebViewEffect.ShowErrorDialog(
                            dialogContent = result.error.dialogContent,
                            isTerminating = true
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            Timber.d(exception)
            sendEffect(
                StatementWebViewEffect.ShowErrorDialog(
                    dialogContent = dialogContent,
                    isTerminating = true
                )
            )
        }
    }

    private suspend fun onStatementPdfReady(action: StatementWebViewAction.StatementPdfReady) {
        // A null file clears any earlier PDF, so sharing is skipped until a new file arrives.
        updateState { copy(statementPdf = action.file) }
        _viewState.emit(
            viewState.value.copy(
                isPdfReady = action.file != null,
                isLoading = false
            )
        )
    }

    private suspend fun openStatementFile(isBusiness: Boolean) {
        // Business accounts choose a format from the bottom sheet instead of sharing the PDF
        // directly.
        if (isBusiness) {
            _viewState.emit(viewState.value.copy(showDownloadBottomSheet = true))
            return
        }
        val statementPdf: File? = currentState().statementPdf
        // Without a ready PDF the tap does nothing.
        if (statementPdf is File) {
            sendEffect(
                StatementWebViewEffect.LaunchSharePdfIntent(statementPdf)
            )
        }
    }

    override fun onScreenVisible(visible: Boolean) {
        if (visible) {
            // The statement reloads each time the screen becomes visible, not just once.
            dispatchAction(StatementWebViewAction.LoadStatementHtml)
        }
    }

    override fun createStateHolder(): StatementWebViewStateHolder {
        return StatementWebViewStateHolder(
            statementPdf = null,
            isBusiness = input.isBusiness,
            dateRange = input.statement.date,
        )
    }

    /**
     * The view starts in loading with no content until the statement or PDF arrives.
     */
    override fun createViewState(state: StatementWebViewStateHolder) =
        StatementWebViewViewState(
            dateRange = state.dateRange,
            html = null,
            isPdfReady = false,
            isLoading = true,
            isBusiness = state.isBusiness,
            showDownloadBottomSheet = false
        )
}
