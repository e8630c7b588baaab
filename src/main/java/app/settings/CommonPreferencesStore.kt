/*
 * Stores CommonPreferences in a DataStore file named common_preferences, serialized with Moshi,
 * and serves it through SecurityCheckContract as a one-shot read and a transform-based update.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import auth.SecurityCheckContract
import datastore.MoshiSerializer
import com.alleria.models.api.common.CommonPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first

class CommonPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : SecurityCheckContract {
    /**
     * If the file can't be read, it is replaced by a default CommonPreferences, and the empty list
     * means no migrations run.
     */
    private val Context.preferencesStore by dataStore(
        "common_preferences",
        MoshiSerializer(moshi, CommonPreferences::class.java, CommonPreferences()),
        ReplaceFileCorruptionHandler { CommonPreferences() },
        { emptyList() },
    )

    override suspend fun getData(): CommonPreferences = context.preferencesStore.data.first()

    /**
     * DataStore applies the transform to the current value, writes the result and returns what was
     * stored.
     */
    override suspend fun updateData(transform: (CommonPreferences) -> CommonPreferences): CommonPreferences =
        context.preferencesStore.updateData { transform(it) }
}
