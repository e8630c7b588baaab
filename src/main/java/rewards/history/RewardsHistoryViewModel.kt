package rewards.history

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.currency.formatDecimal
import app.dates.dollarFormat
import app.loading.AuthHandler
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import app.models.failure
import app.mvi.BaseViewModel
import app.repository.RewardsRepository
import app.rewards.model.ProgramType
import app.rewards.model.RewardStatus
import app.ui.base.ErrorLogger
import app.ui.compose.toRewardItems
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
import kotlinx.coroutines.launch
import java.time.YearMonth

internal class RewardsHistoryViewModel(
    internal val analytics: EventTracker,
    private val authHandler: AuthHandler,
    private val rewardsRepository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<RewardsHistoryStateHolder, RewardsHistoryViewState>(
    savedStateHandle = savedStateHandle,
) {

    init {
        initialize()
    }

    /**
     * Each time the screen becomes visible a BlockerAction is queued, so it can run many times
     * over the ViewModel's life.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            sendAction(BlockerAction)
        }
    }

    /**
     * Reads navigation arguments, which must hold a RewardsHistoryInput when the ViewModel is
     * created.
     */
    override fun createInitialState(): RewardsHistoryStateHolder {
        val arguments = getArguments<RewardsHistoryInput>()

        return RewardsHistoryStateHolder(
            historyViewType = arguments.historyViewType,
            showClose = arguments.showClose,
        )
    }

    override fun toViewState(state: RewardsHistoryStateHolder) = with(state) {
        val historyUi = when (historyViewType) {
            is HistoryViewType.Month -> {
                val rewardHistoryItem = historyViewType.rewardHistoryItem

                // Computed on each buildViewState call from the repository's current rewards, so
                // it can change between renders while the history item stays the same.
                val isCustomerProgram = ProgramType.hasCustomRewardsProgram(
                    rewards = rewardsRepository.getRewards(),
                )

                // Each list keeps the order the rewards have in rewardHistoryItem.rewards.
                val withdrawn = mutableListOf<Reward>()
                val pending = mutableListOf<Reward>()
                val paid = mutableListOf<Reward>()

                rewardHistoryItem.rewards.forEach {
                    when (it.status) {
                        RewardStatus.PAID -> {
                            paid.add(it)
                        }

                        RewardStatus.PENDING -> {
                            pending.add(it)
                        }

                        // Withdrawn rewards are dropped for custom programs, so withdrawnRewards
                        // is empty there even when the month has withdrawals.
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

                RewardsHistoryViewState(
                    historyTypeUiValues = MonthSummary(
                        yearToMonth = rewardHistoryItem.yearMonth.dollarFormat(),
                        yearMonth = rewardHistoryItem.yearMonth,
                        monthToRewards = rewardHistoryItem.totalUserRewards.formatDecimal(),
                        pendingRewards = pending.toRewardItems(),
                        withdrawnRewards = withdrawn.toRewardItems(),
                        paidRewards = paid.toRewardItems(),
                        isCustomerProgram = isCustomerProgram
                    ),
                    titleInfo = TitleInfo(
                        monthTitle = StringValue(rewardHistoryItem.yearMonth.dollarFormat()),
                        rewards = ResValue(
                            resId = R.string.common_base_month_title,
                            args = arrayOf(rewardHistoryItem.totalUserRewards.formatDecimal())
                        )
                    ),
                    showClose = showClose,
                )
            }

            is HistoryViewType.Year -> {
                // A year view has no month summary or reward total until a YearUpdate arrives; the
                // title shows only the year.
                RewardsHistoryViewState(
                    historyTypeUiValues = null,
                    titleInfo = TitleInfo(
                        monthTitle = ResValue(
                            resId = R.string.rewards_year_title,
                            args = arrayOf(historyViewType.yearMonth.year.toString())
                        ),
                        rewards = null,
                    ),
                    showClose = showClose,
                )
            }
        }
        historyUi
    }

    /**
     * Each call starts its own coroutine, so actions sent close together are not guaranteed to be
     * handled in the order sent.
     */
    fun sendAction(action: RewardsHistoryAction) {
        viewModelScope.launch(dispatcher) {
            onAction(action)
        }
    }

    internal suspend fun loadYearHistory(yearType: HistoryViewType.Year) {
        val year = yearType.yearMonth.year

        try {
            // The request always covers the whole calendar year: for a yearMonth in 2023 the range
            // is "2023-01" to "2023-12", whatever month was passed in.
            when (val result = rewardsRepository.rewardsManager.getRewards(
                accessToken = authHandler.getAccessToken(),
                startDate = "$year-01",
                endDate = "$year-12",
            )) {
                is Success -> {
                    // Success is fed back through onAction instead of setting state here, so the
                    // year data reaches state by the same path as every other action.
                    onAction(YearUpdate(year, result.value))
                }

                is Failure -> {
                    ErrorLogger.d(result.error)
                    emitEffect(effect = ShowErrorDialogAndClose(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from getAccessToken, is reported with the fixed
            // code 905 instead of a code from the response.
            val dialogContent = DialogContent.Error(code = 905)
            val unknown = UnknownError(e, 905, dialogContent)
            ErrorLogger.d(e)
            emitEffect(ShowErrorDialogAndClose(dialogContent))
            // The exception path only logs and shows the dialog; the Either built here is
            // discarded because this function returns Unit, so the caller sees no failure value.
            Either.failure(unknown)
        }
    }

    internal suspend fun onHistoryViewTypeLoaded() {
        when (val historyType = getCurrentState().historyViewType) {
            is HistoryViewType.Month -> {
                val month = formatMonth(historyType.rewardHistoryItem.yearMonth)

                analytics.sendEvent(
                    eventName = "rewards:galriVia|month:pageview",
                    props = mapOf("date" to month)
                )
            }

            is HistoryViewType.Year -> {
                // The year fetch goes through sendAction, so it runs in a new coroutine on the
                // dispatcher and this function returns before the request finishes.
                sendAction(FetchYearData(historyType))
            }
        }
    }

    /**
     * The month is not zero-padded: March 2024 gives "2024/3", not "2024/03".
     */
    internal fun formatMonth(month: YearMonth): String = "${month.year}/${month.monthValue}"
}
