package rewardsui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import money.formatCents
import com.alleria.models.api.rewards.Reward

/**
 * One earned reward: the merchant and purchase date on the left, the reward amount on the right;
 * a reward that is not [enabled] (withdrawn) is drawn faded.
 */
@Composable
fun RewardCard(enabled: Boolean, reward: Reward) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .alpha(if (enabled) 1f else 0.5f),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(reward.merchantName.orEmpty())
            Text(reward.transactionDate)
        }
        Text(reward.rewardAmount.formatCents())
    }
}
