/*
 * Copies the reward programs from the owner's stored preferences into its cachedRewards property,
 * overwriting it.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class RewardsSyncJob(private val owner: RewardsRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.cachedRewards = owner.rewardsLocalStorage.getPreferences().rewardsPrograms
    }
}
