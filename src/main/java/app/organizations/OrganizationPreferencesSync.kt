/*
 * Persists organization preferences as JSON in a DataStore file through Moshi. Reads take the
 * current snapshot, and writes go through atomic updateData transforms. Clearing resets the file
 * to a default OrganizationPreferences.
 */
package app.organizations

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.squareup.moshi.Moshi
import datastore.MoshiSerializer
import session.Clearable
import kotlinx.coroutines.flow.first

class OrganizationPreferencesSync(
    private val context: Context,
    moshi: Moshi,
) : Clearable {
    /**
     * nullSafe lets the adapter read and write JSON null instead of failing on it.
     */
    private val organizationSettingsAdapter =
        moshi.adapter(OrganizationSettings::class.java).nullSafe()

    /**
     * A corrupt file is replaced by a default instance, and OrganizationSettingsMigration runs
     * with the settings adapter before data is first read.
     */
    private val Context.preferencesStore by dataStore(
            fileName = "organizations_preferences",
            serializer = MoshiSerializer(moshi, OrganizationPreferences::class.java, OrganizationPreferences()),
            corruptionHandler = ReplaceFileCorruptionHandler { OrganizationPreferences() },
            produceMigrations = { listOf(OrganizationSettingsMigration(it, organizationSettingsAdapter)) },
    )

    /** The stored preferences as they are now. */
    suspend fun load(): OrganizationPreferences = context.preferencesStore.data.first()

    /**
     * Returns the same snapshot as load, with no separate logic.
     */
    suspend fun getPreferences(): OrganizationPreferences = load()

    /** Stores updatePrefs' result in one transaction. */
    suspend fun updateOrganizations(updatePrefs: (OrganizationPreferences?) -> OrganizationPreferences) {
        context.preferencesStore.updateData { updatePrefs(it) }
    }

    /**
     * Writes a fresh default instance instead of deleting the file, so later reads see defaults.
     */
    override suspend fun clear() {
        context.preferencesStore.updateData { OrganizationPreferences() }
    }
}
