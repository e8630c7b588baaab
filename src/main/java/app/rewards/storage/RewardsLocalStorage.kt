package app.rewards.storage

import com.alleria.models.api.rewards.RewardsPreferences
import resettable.Resettable

/** The rewards programs kept on the device (a DataStore of RewardsPreferences). */
interface RewardsLocalStorage : Resettable {
    /** The stored preferences as they are now. */
    suspend fun getPreferences(): RewardsPreferences

    /** Stores transform's result in one transaction. */
    suspend fun updatePreferences(transform: (RewardsPreferences) -> RewardsPreferences)
}
