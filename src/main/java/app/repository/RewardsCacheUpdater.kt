package app.repository

import app.rewards.model.ProgramType
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine block; the scope argument is never used, only the repository and rewards
 * matter.
 */
class RewardsCacheUpdater(
    private val repository: RewardsRepository,
    private val rewards: List<Any>
) : suspend (CoroutineScope) -> Unit {
    // Hands the given rewards to the repository's local storage.
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the stored programs with exactly the rewards passed in.
        @Suppress("UNCHECKED_CAST")
        repository.rewardsLocalStorage.updatePreferences { it.copy(rewardsPrograms = rewards as List<ProgramType>) }
    }
}
