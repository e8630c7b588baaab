package app.auth

import app.coroutines3.LoginRepository
import app.models.ErrorInfo
import app.organizations.service.OrganizationsRepository
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

/**
 * The organization a location belongs to (before sign-in): the location's organization id, then
 * that organization. A location without an organization gives a null success.
 */
class GetOrganizationByLocationId(
    private val loginRepository: LoginRepository,
    private val organizationsRepository: OrganizationsRepository,
) {
    suspend operator fun invoke(locationId: String): Either<Organization?, ErrorInfo> =
        when (val orgId = loginRepository.fetchLocationId(locationId)) {
            is Success -> orgId.value?.let { organizationsRepository.fetchOrganization(it.toString()) } ?: Success(null)
            is Failure -> orgId
        }
}
