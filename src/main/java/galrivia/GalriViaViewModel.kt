/*
 * Drives the rewards wallet screen. It keeps a small state holder built from the screen input and
 * fetches the user's rewards history each time the screen becomes visible. It then sorts the
 * months into pending rewards, this year's history and a list of past years. The sorted lists
 * reach the view state through WalletUpdateFunction, and failures go out as a
 * ShowErrorDialogAndClose effect. Screen events are passed to GalriViaInputHandler together with
 * this view model.
 */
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
import auth.AuthHandler
import app.rewards.model.ProgramType
import app.rewards.model.RewardStatus
import app.rewards.model.RewardsHistoryStatus
import dates.formatYearMonth
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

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

    /** The state the screen renders. */
    val state: kotlinx.coroutines.flow.MutableStateFlow<GalriViaViewState> get() = _viewState

    /** What the screen's rows and buttons send; GalriViaInputHandler runs each. */
    fun handleAction(event: GalriViaEvent) {
        // Each event runs in its own coroutine on the injected dispatcher, so nothing makes one
        // event finish before the next one starts.
        viewModelScope.launch(dispatcher) { GalriViaInputHandler(event, this@GalriViaViewModel).handle() }
    }

    override fun createInitialState(): GalriViaStateHolder {
        // The cast throws if the screen was opened with input of another type.
        val input = input as GalriViaInput
        return GalriViaStateHolder(
            showClose = input.showClose,
            applyPadding = input.applyBottomPadding
        )
    }

    override fun onVisibilityChanged(isShown: Boolean) {
        if (isShown) {
            // This runs on every show, so returning to the screen fetches the history again;
            // hiding the screen does nothing.
            viewModelScope.launch(dispatcher) { loadRewards() }
        }
    }

    override fun toViewState(stateHolder: GalriViaStateHolder): GalriViaViewState {
        // This base state always reports loading with no content; the sorted lists are added later
        // by loadRewards through updateViewState.
        return GalriViaViewState(
            isLoading = true,
            showClose = stateHolder.showClose,
            applyPadding = stateHolder.applyPadding,
            hasCustomRewardsProgram = ProgramType.isCustom(rewardsRepository.getRewards()),
            contentValues = null,
            tourState = null
        )
    }

    /**
     * Months from other years feed the pending list and the past-years list; months from the
     * current year are sorted by program type and status.
     */
    internal suspend fun loadRewards() {
        val pendingRewards = mutableListOf<Reward>()
        val historyRewards = mutableListOf<RewardsHistoryDetailedItem>()
        val pastYears = mutableListOf<String>()
        val currentDate = LocalDate.now()

        try {
            // The range runs from the fixed month 2021-01 to the current month.
            when (
                val result = rewardsRepository.rewardsManager.fetchRewardsHistory(
                    accountId = authHandler.getUserId(),
                    startYearMonth = "2021-01",
                    endYearMonth = currentDate.formatYearMonth()
                )
            ) {
                is Failure -> {
                    Logger.logError(result.error)
                    sendEffect(
                        ShowErrorDialogAndClose(
                        dialogContent = result.error.dialogContent
                    )
                    )
                }
                is Success -> {
                    for (rewardsHistoryDetailedItem in result.value) {
                        val year = rewardsHistoryDetailedItem.yearMonth.year
                        if (year != currentDate.year) {
                            // Only rewards whose status is PENDING are kept, via
                            // filterPendingRewards.
                            pendingRewards += rewardsHistoryDetailedItem.rewards.filterPendingRewards()

                            if (!pastYears.contains(year.toString()) &&
                                rewardsHistoryDetailedItem.totalUserRewards > 0
                            ) {
                                // A year is listed once, and only when that item's total rewards
                                // are above zero. It goes to the front, so items for 2022 and then
                                // 2023 give ["2023", "2022"].
                                pastYears.add(0, year.toString())
                            }
                        } else {
                            // For a custom program, every current-year item adds its pending
                            // rewards and also goes to history, whatever its status.
                            if (ProgramType.isCustom(rewardsRepository.getRewards())) {
                                pendingRewards += rewardsHistoryDetailedItem.rewards.filterPendingRewards()
                                // Prepending reverses the order the items arrive in, as with
                                // pastYears.
                                historyRewards.add(0, rewardsHistoryDetailedItem)
                            } else {
                                // Otherwise ACCUMULATING months count as pending, and PAID or
                                // PROCESSING months count as history; any other status adds
                                // nothing.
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

                    analytics.trackEvent("rewards:galriVia|root:pageview")

                    updateViewState(
                        WalletUpdateFunction(
                            today = currentDate,
                            pendingRewards = pendingRewards,
                            historyRewards = historyRewards,
                            pastYears = pastYears
                    )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
            // Any exception from the fetch or the sorting closes the screen with a generic error
            // dialog carrying code 905.
            sendEffect(
                ShowErrorDialogAndClose(
                dialogContent = DialogContent.Error(
                    responseCode = 905
                )
            )
            )
        }
    }

    private fun List<Reward>.filterPendingRewards() =
        filter { reward -> reward.status == RewardStatus.PENDING }
}
