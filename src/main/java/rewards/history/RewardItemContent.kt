/*
 * Renders the reward at a given index as a lazy list item inside a replace group keyed by kind.
 * Dirty flags come from the scope and index; it then either draws RewardItem with the month's
 * custom-program flag or skips.
 */
package rewards.history

import androidx.compose.foundation.lazy.LazyItemScope
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.rewards.model.RewardItem
import com.alleria.models.api.rewards.Reward

internal class RewardItemContent(
    val rewards: List<Reward>,
    val month: Month,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        // Change flags for the scope and the index
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(index)) 32 else 16
        }
        // Example: changed 0, scope unchanged, index changed gives dirty 2 or 32 = 34; 34 and 0x93
        // is 2, not 146, so execution is requested.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val reward = rewards[index]

            // Any kind other than 0 or 1 shares the else key.
            val key = when (kind) {
                0 -> -626709322
                1 -> -628254858
                else -> -627349162
            }
            composerImpl.startReplaceGroup(key)
            RewardItem(
                month.hasCustomRewardsProgram,
                reward,
                composerImpl,
                0,
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
