package galrivia

import analytics.EventTracker
import app.repository.RewardsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.impl.galrivia.GalriViaStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.LocalDate
import app.mvi.BaseViewModel
import app.ui4.AuthHandler
import app.rewards.model.ProgramType
import app.rewards.model.RewardStatus
import app.rewards.model.RewardsHistoryStatus
import dates.formatYearMonth
import extensions.logError
import logging.Logger
import app.models.Failure
import app.models.Success

internal class GalriViaViewModel(
    internal val analytics: EventTracker,
    private val authHandler: AuthHandler,
    private val rewardsRepository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<GalriViaStateHolder, GalriViaViewState>(
    savedStateHandle
) {

    init {
        initialize()
    }

    override fun createInitialState(): GalriViaStateHolder {
        val input = input
        return GalriViaStateHolder(
            showClose = input.showClose,
            applyPadding = input.applyBottomPadding
        )
    }

    override fun onVisibilityChanged(isShown: Boolean) {
        if (isShown) {
            // Rewards are reloaded each time the screen becomes visible, not only once.
            viewModelScope.launch(dispatcher) { loadRewards() }
        }
    }

    override fun toViewState(stateHolder: GalriViaStateHolder): GalriViaViewState {
        return GalriViaViewState(
            shouldUpdate = true,
            showClose = stateHolder.showClose,
            applyBottomPadding = stateHolder.applyPadding,
            isCustomProgram = ProgramType.isCustom(programType = rewardsRepository.getRewards())
        )
    }

    internal suspend fun loadRewards() {
        val pendingRewards = mutableListOf<Reward>()
        val historyRewards = mutableListOf<RewardsHistoryDetailedItem>()
        val pastYears = mutableListOf<String>()
        val currentDate = LocalDate.now()

        try {
            when (
                val result = rewardsRepository.fetchRewardsDetail(
                    id = authHandler.id,
                    startDate = "2021-01",
                    endDate = currentDate.formatYearMonth()
                )
            ) {
                is Failure -> {
                    Logger.instance.logError(result.error)
                    sendEffect(
                        ShowErrorDialogAndClose(
                        content = result.error.dialogContent
                    )
                    )
                }
                is Success -> {
                    for (rewardsHistoryDetailedItem in result.value) {
                        val year = rewardsHistoryDetailedItem.yearMonth.year
                        // Months from earlier years only add pending rewards and their year; they
                        // never enter the history list.
                        if (year != currentDate.year) {
                            pendingRewards += rewardsHistoryDetailedItem.rewards.filterPendingRewards()

                            // A year is listed once, and only if that month had rewards above
                            // zero; inserting at index 0 reverses the incoming order, for example
                            // 2021 then 2022 is stored as 2022, 2021.
                            if (!pastYears.contains(year.toString()) &&
                                rewardsHistoryDetailedItem.totalUserRewards > 0
                            ) {
                                pastYears.add(0, year.toString())
                            }
                        } else {
                            // Custom programs take every current-year month into both lists
                            // whatever its status.
                            if (ProgramType.isCustom(programType = rewardsRepository.getRewards())) {
                                pendingRewards += rewardsHistoryDetailedItem.rewards.filterPendingRewards()
                                historyRewards.add(0, rewardsHistoryDetailedItem)
                            } else {
                                // For other programs, accumulating months give pending rewards,
                                // while paid and processing months go to history with the newest
                                // first; any other status is skipped.
                                when (rewardsHistoryDetailedItem.status) {
                                    RewardsHistoryStatus.ACCUMULATING -> pendingRewards += rewardsHistoryDetailedItem.rewards.filterPendingRewards()
                                    RewardsHistoryStatus.PAID, RewardsHistoryStatus.PROCESSING -> historyRewards.add(
                                        0,
                                        rewardsHistoryDetailedItem
                                    )
                                }
                            }
                        }
                    }

                    // The page view is tracked only after a successful load.
                    analytics.trackEvent("rewards:galriVia|root:pageview")

                    updateState(
                        updateFunction = WalletUpdateFunction(
                            today = currentDate,
                            pendingRewards = pendingRewards,
                            historyRewards = historyRewards,
                            pastYears = pastYears
                    )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.instance.logException(e)
            // Any exception during the fetch or mapping shows a generic error dialog with code 905
            // and closes the screen.
            sendEffect(
                ShowErrorDialogAndClose(
                content = DialogContent.Error(
                    code = 905
                )
            )
            )
        }
    }

    private fun List<Reward>.filterPendingRewards() =
        filter { reward -> reward.status == RewardStatus.Pending }
}
