package app.rewards

import app.coordinator2.FlowRouter
import app.coordinator2.NavigateToGalriVia
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.galrivia.GalriViaFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import javax.inject.Inject

/**
 * Opens the rewards screens from outside the Rewards tab (a transaction's details): the rewards
 * history of a month or year, and the earned rewards page. Their outputs come back under
 * [rewardsHistoryKey] and [galriViaKey].
 */
class RewardsNavigator @Inject constructor() {

    val rewardsHistoryKey: String get() = RewardsHistoryFragment.REWARDS_HISTORY_KEY

    val galriViaKey: String get() = GalriViaFragment.EARNED_REWARDS_KEY

    /** Pushes the rewards history of [viewType], with a close button since it stands outside the tab. */
    fun openRewardsHistory(router: FlowRouter, viewType: HistoryViewType) {
        router.open(RewardsHistoryFragment::class.java, RewardsHistoryInput(viewType, true))
    }

    /** Pushes the earned rewards page, with a close button and bottom padding. */
    fun openGalriVia(router: FlowRouter, effect: NavigateToGalriVia) {
        router.open(GalriViaFragment::class.java, GalriViaInput(true, true))
    }
}
