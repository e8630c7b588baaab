package app.organizations

import android.content.Context
import android.preference.PreferenceManager
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.squareup.moshi.JsonAdapter

/**
 * Moves the organization values kept in the default SharedPreferences into the organization
 * preferences file. Only the stored values count; an empty or unreadable org_settings gives the
 * default settings.
 */
class OrganizationSettingsMigration(
    context: Context,
    organizationSettingsAdapter: JsonAdapter<OrganizationSettings>,
) : DataMigration<OrganizationPreferences> by SharedPreferencesMigration(
    produceSharedPreferences = { PreferenceManager.getDefaultSharedPreferences(context) },
    keysToMigrate = setOf("IS_CHAT_ENABLED_FOR_ORGANIZATION", "org_settings", "ORG_ID"),
    migrate = { preferences, _ ->
        val isChatEnabled = preferences.getBoolean("IS_CHAT_ENABLED_FOR_ORGANIZATION", false)
        val settingsJson = preferences.getString("org_settings", "") ?: ""
        val orgId = preferences.getString("ORG_ID", "") ?: ""
        val settings = try {
            organizationSettingsAdapter.fromJson(settingsJson)
        } catch (e: Exception) {
            null
        } ?: OrganizationSettings(supportPhone = null, supportHelpCenterUrl = null, supportHoursOfOperation = null)
        OrganizationPreferences(settings, orgId, isChatEnabled)
    },
)
