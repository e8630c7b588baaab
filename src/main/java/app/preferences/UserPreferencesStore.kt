/*
 * Serves UserPreferences from a DataStore file through the UserPreferencesRepository interface.
 * The file is encoded with Moshi. The first access runs migrateUserPreferences against the default
 * shared preferences. Reads take one snapshot, while updates and clearing both go through the
 * DataStore's updateData.
 */
package app.preferences

import android.content.Context
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import com.alleria.models.api.user.UserPreferences
import com.squareup.moshi.Moshi
import repository.UserPreferencesRepository
import datastore.MoshiSerializer
import kotlinx.coroutines.flow.first

class UserPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : UserPreferencesRepository {

    /**
     * A file that cannot be read is replaced with a default UserPreferences. The
     * shared-preferences migration runs before the first value is served.
     */
    private val Context.dataStore: DataStore<UserPreferences> by dataStore(
        fileName = "user_preferences",
        serializer = MoshiSerializer(moshi, UserPreferences::class.java, UserPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { UserPreferences() },
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(
                    produceSharedPreferences = { PreferenceManager.getDefaultSharedPreferences(context) },
                    migrate = migrateUserPreferences,
                )
            )
        },
    )

    /**
     * Suspends for the first emitted value only and does not follow later changes.
     */
    override suspend fun getData(): UserPreferences = context.dataStore.data.first()

    /**
     * Returns the value that transform produced, once it has been stored.
     */
    override suspend fun updateData(transform: (UserPreferences) -> UserPreferences): UserPreferences =
        context.dataStore.updateData { transform(it) }

    // Resets the stored user preferences to their defaults
    override suspend fun clear() {
        context.dataStore.updateData { UserPreferences() }
    }
}
