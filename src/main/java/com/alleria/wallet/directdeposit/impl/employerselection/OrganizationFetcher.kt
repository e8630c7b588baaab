package com.alleria.wallet.directdeposit.impl.employerselection

import app.models.ErrorInfo
import app.repository.OrganizationsRepository
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either

/**
 * Looks up the organization of the user's current employer (its logo shows on the employer
 * card): the id stored with the organization preferences is fetched from the organizations API.
 *
 * Wiring (WalletWidgetComponent): OrganizationFetcher(unauthenticatedOrganizationsManager.get()
 * .unauthenticatedOrganizationsManager, organizationRepository.get()).
 */
class OrganizationFetcher(
    private val organizations: app.organizations.service.OrganizationsRepository,
    private val organizationStorage: OrganizationsRepository,
) {
    /**
     * [locationId] is the employer location the caller shows; the organization is the one stored
     * for the signed-in user, which is the organization of that location.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(locationId: String): Either<Organization, ErrorInfo> {
        val orgId = organizationStorage.organizationLocalStorage.getPreferences().orgId
        return organizations.fetchOrganization(orgId.ifEmpty { null })
    }
}
