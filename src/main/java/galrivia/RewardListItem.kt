/*
 * Supplies the per-item content for a lazy list, drawing a RewardCard for the reward at each index
 * with one shared enabled flag.
 */
package galrivia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alleria.models.api.rewards.Reward
import rewardsui.RewardCard

internal class RewardListItem(
	val rewards: List<Reward>,
	val enabled: Boolean,
) : @Composable LazyItemScope.(index: Int) -> Unit {
	/**
	 * p2 is the item index into rewards, so an index at or beyond rewards.size throws
	 * IndexOutOfBoundsException.
	 */
	@Composable
	override fun invoke(p1: LazyItemScope, p2: Int): Unit =
		RewardCard(enabled, rewards[p2])
}
