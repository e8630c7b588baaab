/*
 * Wraps the unauthenticated organizations API, turning each successful body into a domain value
 * and returning each Failure as it came. Organization info becomes an Organization, roster
 * matching becomes a nullable Boolean, and search maps every OrganizationResponse in the list
 * through toOrganization.
 */
package app.organizations.service

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.OrganizationResponse

class OrganizationsRepository(
    private val unauthenticatedService: UnauthenticatedOrganizationsApi,
) {

    suspend fun fetchOrganization(orgId: String?): Either<Organization, ErrorInfo> =
        when (val result = unauthenticatedService.fetchOrganizationInfo(orgId)) {
            is Success -> {
                // toOrganization is the same mapping that searchOrganizations applies to each list
                // element.
                val organization = result.value.toOrganization()
                Success(organization)
            }

            is Failure -> result
        }

    suspend fun checkRosterMatch(
        orgId: Long,
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?
    ): Either<Boolean?, ErrorInfo> =
        when (val result =
            unauthenticatedService.matchRoster(orgId, firstName, lastName, phone, email)) {
            is Success -> {
                val isMatch = result.value.rosterMatch
                Success(isMatch)
            }

            is Failure -> result
        }

    suspend fun searchOrganizations(
        page: Int?,
        name: String?
    ): Either<List<Organization>, ErrorInfo> {
        // Paging values are resolved depending on whether a name filter is given
        val finalPage = if (name != null) page else null
        // Retrofit leaves null query values out of the request. For example, name "acme" with page
        // 3 sends page=3 and size=20, while a null name with page 3 sends neither, so page is
        // ignored.
        val finalSize = if (name != null) 20 else null
        // The version query is fixed to "2" for every search.
        return when (val result =
            unauthenticatedService.searchOrganizations(name, finalPage, finalSize, "2")) {
            is Success -> {
                Success(
                    result.value.map(
                        OrganizationResponse::toOrganization
                    )
                )
            }

            is Failure -> result
        }
    }
}
