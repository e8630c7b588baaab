/*
 * Decides whether support chat is available by checking the organization's stored preferences and
 * then the user's support preferences, both read through repositories held in untyped fields.
 */
package app.session2

import app.repository.OrganizationsRepository
import app.repository.SupportRepository
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.support.SupportPreferences

class ChannelSession {
    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor()

    /**
     * Both fields must already hold the right repository types, or the casts throw. Support
     * preferences are loaded only after the organization check passes, so a disabled organization
     * returns false without reading them.
     */
    suspend fun isSupportEnabled(): Boolean {
        val organization = second as OrganizationsRepository
        val orgData: OrganizationPreferences = organization.organizationLocalStorage.load()
        if (!orgData.isChatEnabledForOrganization) {
            return false
        }
        val support = first as SupportRepository
        val supportData: SupportPreferences = support.supportLocalStorage.load()
        return supportData.isUserZendeskAuthenticated
    }
}
