package app.rewards.list

import app.rewards.model.Offer
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder

// Update applied after the next page has been loaded.
internal fun RewardsListViewModel.StateHolderUpdater(filterList: List<Offer>): RewardsListStateHolder.() -> RewardsListStateHolder = { copy(pageKey = pageKey + 1, endOfRewardsReached = filterList.size < pageSize, offerList = offerList + filterByDistance(filterList = filterList, stateHolder = this)) }

// Update applied when the list starts again from the first page.
internal fun RewardsListViewModel.FirstPageStateHolderUpdater(filterList: List<Offer>): RewardsListStateHolder.() -> RewardsListStateHolder = { copy(pageKey = 0, endOfRewardsReached = filterList.size < pageSize, offerList = filterByDistance(filterList = filterList, stateHolder = this)) }
