/*
 * When loading is enabled and the holder has no offers, starts a rewards load with RetryAction on
 * the view model's dispatcher.
 */
package app.rewards.list

import androidx.lifecycle.viewModelScope
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder
import kotlinx.coroutines.launch

class EmptyStateLauncher(
    private val shouldLoad: Boolean,
    private val viewModel: RewardsListViewModel
) {
    suspend fun run() {
        if (!shouldLoad) return
        val holder: RewardsListStateHolder = viewModel.fetchHolder()
        if (holder.offerList.isEmpty()) {
            // run does not wait for this load to finish.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.loadRewards(RetryAction)
            }
        }
    }
}
