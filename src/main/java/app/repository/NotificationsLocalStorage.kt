package app.repository

import android.content.Context
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import app.preferences.migrateNotificationsPreferences
import com.alleria.models.api.notifications.NotificationsPreferences
import com.squareup.moshi.Moshi
import datastore.MoshiSerializer
import kotlinx.coroutines.flow.first

/**
 * The notification settings kept on the device (whether the permission sheet was seen), in a
 * DataStore file seeded once from the default SharedPreferences.
 */
class NotificationsLocalStorage(
    private val context: Context,
    moshi: Moshi,
) {
    private val Context.dataStore: DataStore<NotificationsPreferences> by dataStore(
        fileName = "notifications_preferences",
        serializer = MoshiSerializer(moshi, NotificationsPreferences::class.java, NotificationsPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { NotificationsPreferences() },
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(
                    produceSharedPreferences = { PreferenceManager.getDefaultSharedPreferences(context) },
                    migrate = migrateNotificationsPreferences,
                )
            )
        },
    )

    suspend fun getPreferences(): NotificationsPreferences = context.dataStore.data.first()

    suspend fun updatePreferences(transform: (NotificationsPreferences) -> NotificationsPreferences): NotificationsPreferences =
        context.dataStore.updateData { transform(it) }

    suspend fun clear() {
        context.dataStore.updateData { NotificationsPreferences() }
    }
}
