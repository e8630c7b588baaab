package app.repository

import app.home.coordinator.StateUpdate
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
        // Resets storage with a state update tagged 1 holding exactly the rewards passed in.
        repository.rewardsLocalStorage.reset(StateUpdate(1, rewards))
    }
}
