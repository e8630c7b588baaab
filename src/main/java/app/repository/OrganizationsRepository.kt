/*
 * Forwards organization preference updates to local storage, passing the caller's update function
 * through unchanged.
 */
package app.repository

import app.organizations.service.ActiveEmployeeRepository
import app.organizations.OrganizationPreferencesSync as OrganizationLocalStorage
import com.alleria.models.api.organizations.OrganizationPreferences

class OrganizationsRepository(
    val organizationsManager: ActiveEmployeeRepository,
    val organizationLocalStorage: OrganizationLocalStorage,
) {

    /**
     * updatePrefs maps the current preferences, which may be null, to the non-null preferences
     * that get stored.
     */
    suspend fun updateOrganizations(
        updatePrefs: (OrganizationPreferences?) -> OrganizationPreferences,
    ) {
        organizationLocalStorage.updateOrganizations(updatePrefs = updatePrefs)
    }
}
