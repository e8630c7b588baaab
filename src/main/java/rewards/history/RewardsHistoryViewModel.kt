/*
 * Drives a rewards history screen that shows either one month or one whole year. The initial state
 * comes from the navigation input, and toViewState turns it into what the screen draws, splitting
 * a month's rewards into paid, pending and withdrawn lists. Every action goes through sendAction,
 * which runs handleEventCoroutine on viewModelScope with the injected dispatcher. Once the history
 * type is loaded, a month view sends an analytics pageview, while a year view sends FetchYearData.
 * loadYearHistory fetches January to December of that year and either updates the state or emits
 * an effect that shows an error dialog and closes the screen.
 */
package rewards.history

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.text3.CurrencyFormat.formatCents
import auth.AuthHandler
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.failure
import app.mvi.BaseViewModel
import app.repository.RewardsRepository
import app.rewards.model.ProgramType
import app.rewards.model.RewardStatus
import app.logging.Logger.ErrorLogger
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.models.api.rewards.Reward
import com.alleria.networking.api.models.Either
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.R
import com.alleria.rewards.impl.components.TitleInfo
import com.alleria.rewards.impl.history.RewardsHistoryStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.YearMonth

/** Month headings, e.g. "March 2024". */
private val monthTitleFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

internal class RewardsHistoryViewModel(
    internal val analytics: EventTracker,
    private val authHandler: AuthHandler,
    private val rewardsRepository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<RewardsHistoryStateHolder, RewardsHistoryViewState>(
    savedStateHandle = savedStateHandle,
) {

    // initialize() is called from init, so base-class setup starts as soon as the view model is
    // built, after the constructor properties above are assigned.
    init {
        initialize()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Only becoming visible sends the action, and it is sent again on every return to
            // visible; hiding the screen sends nothing.
            sendAction(OpenValnoDexAction)
        }
    }

    override fun createInitialState(): RewardsHistoryStateHolder {
        // The cast throws if the input is not RewardsHistoryInput; only the view type and the
        // showClose flag are carried into state.
        val arguments = input as RewardsHistoryInput

        return RewardsHistoryStateHolder(
            historyViewType = arguments.historyViewType,
            showClose = arguments.showClose,
        )
    }

    override fun toViewState(state: RewardsHistoryStateHolder) = with(state) {
        val historyUi = when (historyViewType) {
            is HistoryViewType.Month -> {
                val rewardHistoryItem = historyViewType.rewardHistoryItem

                // Worked out again on every toViewState call from the rewards the repository holds
                // at that moment.
                val isCustomerProgram = ProgramType.hasCustomRewardsProgram(
                    rewards = rewardsRepository.getRewards(),
                )

                val withdrawn = mutableListOf<Reward>()
                val pending = mutableListOf<Reward>()
                val paid = mutableListOf<Reward>()

                // Each reward goes into at most one list by status, keeping its original order;
                // other statuses are dropped, and WITHDRAWN ones are dropped too for a custom
                // program, so the withdrawn list is then empty.
                rewardHistoryItem.rewards.forEach {
                    when (it.status) {
                        RewardStatus.PAID -> {
                            paid.add(it)
                        }

                        RewardStatus.PENDING -> {
                            pending.add(it)
                        }

                        RewardStatus.WITHDRAWN -> {
                            if (!isCustomerProgram) {
                                //only add if its not custom program
                                withdrawn.add(it)
                            }
                        }

                        else -> {
                            //ignore
                        }
                    }
                }

                // The formatted month, such as "March 2024", serves both as monthName and as the
                // title; the cents total is formatted once for totalEarned and again to fill the
                // common_base_month_title subtitle.
                RewardsHistoryViewState(
                    historyTypeUiValues = Month(
                        monthName = rewardHistoryItem.yearMonth.format(monthTitleFormatter),
                        yearMonth = rewardHistoryItem.yearMonth,
                        totalEarned = formatCents(rewardHistoryItem.totalUserRewards),
                        withdrawnTransactions = withdrawn.toImmutableList(),
                        pendingTransactions = pending.toImmutableList(),
                        paidTransactions = paid.toImmutableList(),
                        hasCustomRewardsProgram = isCustomerProgram
                    ),
                    titleInfo = TitleInfo(
                        title = StringValue(rewardHistoryItem.yearMonth.format(monthTitleFormatter)),
                        subtitle = ResValue(
                            formatCents(rewardHistoryItem.totalUserRewards),
                            value = R.string.common_base_month_title,
                        )
                    ),
                    showClose = showClose,
                )
            }

            is HistoryViewType.Year -> {
                // A year view starts with no per-type values and no subtitle; its title fills
                // rewards_year_title with the year, such as "2024".
                RewardsHistoryViewState(
                    historyTypeUiValues = null,
                    titleInfo = TitleInfo(
                        title = ResValue(
                            historyViewType.yearMonth.year.toString(),
                            value = R.string.rewards_year_title,
                        ),
                        subtitle = null,
                    ),
                    showClose = showClose,
                )
            }
        }
        historyUi
    }

    /** The state the screen renders. */
    val state: StateFlow<RewardsHistoryViewState> get() = viewState

    /** What the screen's rows and buttons send. */
    fun handleAction(action: BlockerAction) = sendAction(action)

    // Each action runs in its own coroutine, so on a multi-threaded dispatcher actions can overlap
    // and need not finish in the order they were sent.
    fun sendAction(action: BlockerAction) {
        viewModelScope.launch(dispatcher) {
            handleEventCoroutine(action, this@RewardsHistoryViewModel)
        }
    }

    // For year 2024 the request covers "2024-01" to "2024-12" for the account ID of the signed-in
    // user.
    internal suspend fun loadYearHistory(yearType: HistoryViewType.Year) {
        val year = yearType.yearMonth.year

        try {
            when (val result = rewardsRepository.rewardsManager.fetchRewardsHistory(
                startYearMonth = "$year-01",
                endYearMonth = "$year-12",
                accountId = authHandler.getUserId(),
            )) {
                is Success -> {
                    updateViewState(YearUpdate(year, result.value))
                }

                is Failure -> {
                    ErrorLogger.d(result.error)
                    // On failure the error is logged and the screen is asked to show the error's
                    // own dialog and close; the view state is not changed.
                    emitEffect(effect = ShowErrorDialogAndClose(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // An exception from the fetch, the user ID lookup or the state update lands here; the
            // same response code goes into the dialog and into the wrapped error, and the screen
            // gets the same show-and-close effect.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val unknown = UnknownError(e, 905, dialogContent)
            ErrorLogger.d(e)
            emitEffect(ShowErrorDialogAndClose(dialogContent))
            Either.failure(unknown)
        }
    }

    internal suspend fun onHistoryViewTypeLoaded() {
        when (val historyType = currentState().historyViewType) {
            is HistoryViewType.Month -> {
                val month = formatMonth(historyType.rewardHistoryItem.yearMonth)

                analytics.sendEvent(
                    eventName = "rewards:galriVia|month:pageview",
                    params = mapOf("date" to month)
                )
            }

            is HistoryViewType.Year -> {
                // The year fetch is not awaited here; it is sent as an action and so runs in a
                // separate coroutine.
                sendAction(FetchYearData(historyType))
            }
        }
    }

    // The month is not zero-padded: March 2024 gives "2024/3" and December 2024 gives "2024/12".
    internal fun formatMonth(month: YearMonth): String = "${month.year}/${month.monthValue}"
}
