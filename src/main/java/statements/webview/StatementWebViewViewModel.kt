/*
 * Drives a statement viewer screen. It loads the statement page, tracks the generated PDF, and
 * exports CSV or PDF files for a date range. Every action goes through dispatchAction, which
 * launches a coroutine on viewModelScope with the injected dispatcher. Two states are kept side by
 * side: the state holder (currentState/updateState) stores the PDF file, business flag and date
 * range, while _viewState holds what the screen renders and is updated by copying its current
 * value. Navigation, share intents and error dialogs leave as effects rather than state.
 */
package statements.webview

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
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
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import kotlinx.coroutines.flow.StateFlow
import statementwebview.HandleGeneratedPdf
import statementwebview.RetrieveStatementHtml
import statementwebview.ScreenVisibleAction

internal class StatementWebViewViewModel(
    private val statementsRepository: StatementsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    internal val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<StatementWebViewStateHolder, StatementWebViewViewState>(
    savedStateHandle
) {

    /**
     * Used for monthly statements, for example "Mar 2024" becomes "2024-03".
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    /**
     * Used for both ends of a custom range, for example 3/1/24 becomes "2024-03-01".
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Property initializers and init blocks run in declaration order, so both formatters already
     * exist when initialize() runs. A field declared below this block would still be unset at that
     * point.
     */
    init {
        initialize()
    }

    /** The state the screen renders. */
    val state: StateFlow<StatementWebViewViewState> get() = viewState

    /**
     * The cast throws ClassCastException if the base class holds an input of another type.
     */
    private val screenInput: StatementWebViewInput get() = input as StatementWebViewInput

    /** What the screen and its dialogs send. */
    fun handleAction(action: StatementWebViewAction) = dispatchAction(action)

    /**
     * Each call launches its own coroutine, so two quick actions can run at the same time and
     * finish in either order.
     */
    fun dispatchAction(action: StatementWebViewAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                StatementWebViewAction.LoadStatementHtml -> {
                    // A deep-linked statement also reads the account, which the screen was not
                    // told; a just-generated statement is read from the cached page.
                    if (screenInput.isFromDeepLink) loadAccount()
                    // loadAccount is suspended on first, so the account lookup finishes before the
                    // page load starts. For a generated statement, the html is set later, when a
                    // HandleCachedStatementHtml action arrives.
                    if (screenInput.isGenerated) sendEffect(RetrieveStatementHtml) else loadStatementJson()
                }
                StatementWebViewAction.LoadAccount -> loadAccount()
                is StatementWebViewAction.StatementPdfReady -> onStatementPdfReady(action)
                is StatementWebViewAction.OpenStatementFile -> openStatementFile(action.isBusiness)
                is StatementWebViewAction.DownloadStatement -> downloadStatement(action.dateRange, action.intendedFileName)
                StatementWebViewAction.SharePdf -> {
                    analytics.trackEvent("statements:viewStatement|downloadBottomSheet:pdf.tap")
                    // The sheet closes even when no PDF has been stored yet; in that case no share
                    // intent follows.
                    _viewState.emit(viewState.value.copy(showBottomSheet = false))
                    currentState().statementPdf?.let { sendEffect(LaunchSharePdfIntent(it)) }
                }
                StatementWebViewAction.DismissBottomSheet -> _viewState.emit(viewState.value.copy(showBottomSheet = false))
                StatementWebViewAction.BackClicked -> close()
                is HandleCachedStatementHtml -> _viewState.emit(viewState.value.copy(html = action.html))
                is HandleGeneratedPdf -> onStatementPdfReady(StatementWebViewAction.StatementPdfReady(action.file))
                is HandleDownloadAsCsvClick -> downloadStatement(currentState().dateRange, action.intendedFileName)
                is FetchCsvStatement -> downloadStatement(action.dateRange, action.intendedFileName)
                is ScreenVisibleAction -> if (action.closeOnDismiss) close()
            }
        }
    }

    /**
     * On success, the business flag is written to both the holder and the view state so they
     * agree. A failure or exception is only logged, so the flag taken from the screen input stays
     * in place.
     */
    internal suspend fun loadAccount() {
        try {
            when (val result = walletAccountRepository.getDefaultCardAccount()) {
                is Success -> {
                    // If the value is not a CardAccount, the cast throws ClassCastException, which
                    // the catch below logs.
                    val account = result.value as com.alleria.models.api.wallet.CardAccount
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
            Timber.d(exception)
        }
    }

    /**
     * Parsing happens before the try, so a DateTimeParseException from a malformed range escapes
     * the launched coroutine instead of showing the error dialog.
     */
    internal suspend fun downloadStatement(dateRange: String, fileName: String) {
        analytics.trackEvent("statements:viewStatement|downloadBottomSheet:csv.tap")
        // A custom range reads "M/d/yy - M/d/yy"; a monthly statement reads "MMM yyyy" and has no end date
        val (startDate, endDate) = if (dateRange.contains(" - ")) {
            val dateParts = dateRange.split(" - ")
            // "3/1/24 - 3/31/24" parses to 2024-03-01 and 2024-03-31, because "yy" reads two-digit
            // years as 20xx. The result is the pair ("2024-03-01", "2024-03-31").
            val startDate = LocalDate.parse(dateParts[0], DateTimeFormatter.ofPattern("M/d/yy"))
            val endDate = LocalDate.parse(dateParts[1], DateTimeFormatter.ofPattern("M/d/yy"))
            startDate.format(dateFormatter) to endDate.format(dateFormatter)
        } else {
            // "MMM" matches month names in the default locale. For example, "Mar 2024" yields
            // ("2024-03", null).
            val date = YearMonth.parse(dateRange, DateTimeFormatter.ofPattern("MMM yyyy"))
            date.format(monthFormatter) to null
        }

        // Every branch below resets isLoading to false, including the exception path.
        _viewState.emit(viewState.value.copy(isLoading = true))
        try {
            // A null end date marks a monthly statement, which is fetched by month. A two-date
            // range goes to fetchP2Statement.
            val result = if (endDate == null) {
                statementsRepository.fetchStatementPdf(
                    startDate,
                    fileName
                )
            } else {
                statementsRepository.fetchP2Statement(
                    startDate,
                    endDate,
                    fileName
                )
            }

            when (result) {
                is Success -> {
                    // The success value is cast to String and passed as the file name to share. A
                    // bad cast lands in the catch block.
                    sendEffect(
                        LaunchShareCsvIntent(
                            fileName = result.value as String,
                        )
                    )
                    _viewState.emit(viewState.value.copy(isLoading = false))
                }
                is Failure -> {
                    // closeOnDismiss is false, so the screen stays open after a failed download.
                    Timber.logFailure(result.error)
                    sendEffect(
                        ShowTerminatingErrorDialog(
                            dialogContent = result.error.dialogContent,
                            closeOnDismiss = false
                        )
                    )
                    _viewState.emit(viewState.value.copy(isLoading = false))
                }
            }
        } catch (exception: Exception) {
            // Any exception shows the same generic error content with the fixed code 905.
            val dialogContent = DialogContent.Error(responseCode = 905)
            Timber.d(exception)
            sendEffect(
                ShowTerminatingErrorDialog(
                    dialogContent = dialogContent,
                    closeOnDismiss = false
                )
            )
            _viewState.emit(viewState.value.copy(isLoading = false))
        }
    }

    /**
     * month and year are strings converted with toInt inside the try. A NumberFormatException
     * therefore ends in the 905 dialog rather than a crash.
     */
    internal suspend fun loadStatementJson() {
        val statementJson: StatementCellElement.StatementItemElement = screenInput.statement

        try {
            when (
                val result = statementsRepository.fetchJson(
                    month = statementJson.month.toInt(),
                    year = statementJson.year.toInt(),
                    mediaType = "application/json"
                )
            ) {
                is Success -> {
                    // The fetched body is stored as html.
                    _viewState.emit(
                        viewState.value.copy(
                            html = result.value
                        )
                    )
                }
                is Failure -> {
                    Timber.logFailure(result.error)
                    // Unlike download failures, closeOnDismiss is true, so dismissing the dialog
                    // closes the screen.
                    sendEffect(
                        ShowTerminatingErrorDialog(
                            dialogContent = result.error.dialogContent,
                            closeOnDismiss = true
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            Timber.d(exception)
            sendEffect(
                ShowTerminatingErrorDialog(
                    dialogContent = dialogContent,
                    closeOnDismiss = true
                )
            )
        }
    }

    /**
     * The file, possibly null, goes into the holder for later sharing. A null file hides the
     * download control but still stops the loading indicator.
     */
    private suspend fun onStatementPdfReady(action: StatementWebViewAction.StatementPdfReady) {
        updateState { copy(statementPdf = action.file) }
        _viewState.emit(
            viewState.value.copy(
                isDownloadVisible = action.file != null,
                isLoading = false
            )
        )
    }

    /**
     * Business accounts first pick a format from the bottom sheet. Others share the PDF directly,
     * and nothing happens if no PDF has arrived yet.
     */
    internal suspend fun openStatementFile(isBusiness: Boolean) {
        if (isBusiness) {
            _viewState.emit(viewState.value.copy(showBottomSheet = true))
            return
        }
        val statementPdf: File? = currentState().statementPdf
        if (statementPdf is File) {
            sendEffect(
                LaunchSharePdfIntent(statementPdf)
            )
        }
    }

    override fun load(isFirstLoad: Boolean) {
        dispatchAction(StatementWebViewAction.LoadStatementHtml)
    }

    /** Leaves the screen: a deep-linked statement finishes the flow, others go back to the list. */
    private fun close() {
        sendEffect(SendOutput(if (screenInput.isFromDeepLink) StatementWebViewOutput.Finish else StatementWebViewOutput.PopBackStack))
    }

    /**
     * isBusiness starts from the screen input until loadAccount replaces it.
     */
    override fun createInitialState(): StatementWebViewStateHolder {
        return StatementWebViewStateHolder(
            statementPdf = null,
            isBusiness = screenInput.isBusiness,
            dateRange = screenInput.statement.date,
        )
    }

    /**
     * The result always starts loading with no html and no download control. Only the date and
     * business flag come from the holder, and the stored PDF is not reflected here.
     */
    override fun toViewState(state: StatementWebViewStateHolder) =
        StatementWebViewViewState(
            date = state.dateRange,
            html = null,
            isDownloadVisible = false,
            isLoading = true,
            isBusiness = state.isBusiness,
            showBottomSheet = false
        )
}
