/*
 * Keeps the rewards preferences in a Jetpack DataStore file that Moshi serializes, and serves them
 * through RewardsLocalStorage. Reads take a single snapshot, writes go through updateData, and
 * reset overwrites the stored value with a default RewardsPreferences.
 */
package app.rewards2

import android.content.Context

import androidx.datastore.core.DataStore

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import androidx.datastore.dataStore

import com.alleria.models.api.rewards.RewardsPreferences
import app.rewards.storage.RewardsLocalStorage
import kotlinx.coroutines.flow.first

import com.squareup.moshi.Moshi

import resettable.Resettable

import datastore.MoshiSerializer

class RewardsPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : RewardsLocalStorage {
    /**
     * If the file fails to decode, its contents are replaced with a default RewardsPreferences,
     * and no migrations run.
     */
    private val Context.rewardsPreferences: DataStore<RewardsPreferences> by
        dataStore(
            fileName = "rewards_preferences",
            serializer = MoshiSerializer(moshi, RewardsPreferences::class.java, RewardsPreferences()),
            corruptionHandler = ReplaceFileCorruptionHandler { RewardsPreferences() },
            produceMigrations = { emptyList() },
        )

    override suspend fun reset() {
        context.rewardsPreferences.updateData { RewardsPreferences() }
    }

    /**
     * first() suspends until DataStore emits once and returns that snapshot, not a live stream.
     */
    override suspend fun getPreferences(): RewardsPreferences = context.rewardsPreferences.data.first()

    override suspend fun updatePreferences(transform: (RewardsPreferences) -> RewardsPreferences) {
        // DataStore hands transform the latest stored value; if transform throws, the stored data
        // stays unchanged and the exception reaches the caller.
        context.rewardsPreferences.updateData { transform(it) }
    }
}
