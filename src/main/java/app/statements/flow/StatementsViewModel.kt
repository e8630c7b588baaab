/*
 * Coordinates the statements screens. It reads the coordinator input to pick the first screen,
 * turns create-statement results into navigation, and fetches a generated statement for a date
 * range before opening it in the web view. Screens are driven only through sendEffect. The view
 * state carries just a content-visible flag and an overlay flag. Outside actions enter through
 * dispatchAction, and each one runs as its own coroutine on the injected dispatcher inside
 * viewModelScope.
 */
package app.statements.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.StatementsRepository
import app.logging.logFailure
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.create.CreateStatementViewState
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.list.YearMonthFormats
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class StatementsViewModel(
    private val statementsRepository: StatementsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {
    /**
     * Runs the base setup during construction, after all three constructor properties are
     * assigned.
     */
    init {
        initialize()
    }

    override fun createInitialState(): DialogType {
        return NoStateHolder
    }

    /**
     * Ignores the given state and maps every state to content and overlay both hidden.
     */
    override fun toViewState(state: DialogType): ViewState {
        return CoordinatorViewState(false, false)
    }

    /**
     * Every change to visible dispatches CardFetchedAction, not only the first one, while a change
     * to hidden does nothing.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            dispatchAction(CardFetchedAction)
        }
    }

    fun dispatchAction(action: RetryAction) {
        // Each call starts a separate coroutine whose body is StatementsOutputHandler built from
        // this action and this view model. That coroutine is cancelled when viewModelScope ends
        // with the view model.
        viewModelScope.launch(dispatcher, block = StatementsOutputHandler(action, this))
    }

    /**
     * A finished result first leaves the create screen, opening the list for deep links and
     * pressing back otherwise. Only then does it fetch the range, so the web view effect from the
     * fetch comes after the navigation effect. A null result or any other type ends the flow
     * through handleUnexpectedOutput.
     */
    suspend fun handleCreateStatementOutput(result: CreateStatementViewState?) {
        when (result) {
            is CreateStatementOutput.FinishWithResult -> {
                if (result.fromDeepLink) {
                    sendEffect(NavigateToStatementsList(fromDeepLink = true))
                }else {
                    sendEffect(BackPressedEvent)
                }
                fetchStatementsForRange(result.startDate, result.endDate, result.isBusiness, result.fromDeepLink)
            }

            is CreateStatementOutput.PopBackStack -> {
                sendEffect(BackPressedEvent)
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    suspend fun loadInitialState() {
        // The cast requires that the coordinator was opened with a StatementsCoordinatorInput.
        val input = this.input as StatementsCoordinatorInput
        val isBusiness = input.isBusiness
        val statementDateId = input.statementDateFromDeepLink
        if (statementDateId.isNullOrBlank()) {
            // With no date id, a create-statement deep link takes priority over the list, and the
            // list's deep-link flag comes from isStatementsListDeepLink.
            if(input.isCreateStatementDeepLink){
                sendEffect(NavigateToCreateStatement2(true, isBusiness))
            }
            else {
                sendEffect(
                    NavigateToStatementsList(
                        isBusiness = input.isBusiness,
                        fromDeepLink = input.isStatementsListDeepLink
                    )
                )
            }
        } else {
            // The list is sent before any parsing, so the web view opens on top of it.
            sendEffect(
                NavigateToStatementsList(
                    isBusiness = input.isBusiness,
                    fromDeepLink = true
                )
            )
            // The date id is expected to parse with YearMonthFormats.yearMonthFormatter. parts[0]
            // and parts[1] assume at least one "-". An id that does not parse, or has no "-",
            // leaves only the list shown.
            val parts = statementDateId.split("-")
            val yearMonth = try {
                YearMonth.parse(statementDateId, YearMonthFormats.yearMonthFormatter)
            } catch (e: DateTimeParseException) {
                null
            }
            if (yearMonth == null || parts.size < 2) {
                Timber.w("Statement date id not in year-month form")
                return
            }
            // For March 2024 in an English default locale, these give "Mar 2024" and "March".
            val formattedDate = yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
            val monthName = yearMonth.format(DateTimeFormatter.ofPattern("MMMM"))
            // The html is null here, so ShowDialogEffect opens this entry as not generated and
            // skips the availability check.
            sendEffect(
                NavigateToStatementWebView(
                    StatementCellElement.StatementItemElement(
                        formattedDate,
                        parts[1],
                        parts[0],
                        monthName
                    ),
                    null , isFromDeepLink = true, isBusiness = isBusiness
                )
            )
        }
    }

    /**
     * Both dates must be ISO yyyy-MM-dd for LocalDate.parse. For example, 2024-01-05 to 2024-03-31
     * is labelled "1/5/24 - 3/31/24". A date that does not parse throws inside the try, so it ends
     * in the 905 error dialog instead of escaping.
     */
    suspend fun fetchStatementsForRange(
        startDate: String,
        endDate: String,
        isBusiness: Boolean,
        fromDeepLink: Boolean
    ) {
        // The content flag is raised before the repository call, and every branch and the catch
        // lower it again before sending their effect.
        setContentVisible(true)
        try {
            return when (val result = statementsRepository.fetchP2Statement(
                startDate,
                endDate
            ) ) {
                is Failure<*> -> {
                    val throwable = result.error as ErrorInfo
                    Timber.logFailure(throwable)
                    setContentVisible(false)
                    sendEffect(ShowErrorDialog(throwable.dialogContent))
                }

                is Success<*> -> {
                    // A null body is passed on as null html, which ShowDialogEffect treats as a
                    // statement that was not generated.
                    val html = result.value as String?
                    val formattedDate = LocalDate.parse(startDate).format(DateTimeFormatter.ofPattern("M/d/yy")) +
                            " - " +
                            LocalDate.parse(endDate).format(DateTimeFormatter.ofPattern("M/d/yy"))
                    setContentVisible(false)
                    // The generated entry carries only the range label, and its other three fields
                    // are empty strings.
                    sendEffect(
                        NavigateToStatementWebView(
                            StatementCellElement.StatementItemElement(formattedDate, "", "", ""),
                            html,
                            isFromDeepLink = fromDeepLink,
                            isBusiness
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            setContentVisible(false)
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Logs a warning and closes the flow with FinishEvent. It is reached for any create output
     * that is neither FinishWithResult nor PopBackStack.
     */
    suspend fun handleUnexpectedOutput() {
        Timber.w("Unexpected output")
        sendEffect(FinishEvent.INSTANCE)
    }

    private suspend fun setContentVisible(value: Boolean){
        // Replaces only the content flag and copies isOverlayVisible from the current state, which
        // must be a CoordinatorViewState for the cast to hold.
        updateViewState {
            CoordinatorViewState(value, (this as CoordinatorViewState).isOverlayVisible)
        }
    }
}
