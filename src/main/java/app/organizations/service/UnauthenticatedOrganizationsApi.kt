/*
 * Retrofit endpoints with no authentication: organization info by id, roster matching by a
 * person's details, and organization search. Each one suspends and returns either the decoded body
 * or ErrorInfo.
 */
package app.organizations.service

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.OrganizationResponse
import com.alleria.networking.impl.manager.organizations.model.OrganizationRosterMatchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UnauthenticatedOrganizationsApi {

    @GET("organizations/{orgId}/info")
    suspend fun fetchOrganizationInfo(
        @Path("orgId") orgId: String?,
    ): Either<OrganizationResponse, ErrorInfo>

    /**
     * Retrofit leaves out a null first_name, last_name, phone or email_address, so the match can
     * run on any subset of them.
     */
    @GET("organizations/{orgId}/match")
    suspend fun matchRoster(
        @Path("orgId") orgId: Long,
        @Query("first_name") firstName: String?,
        @Query("last_name") lastName: String?,
        @Query("phone") phone: String?,
        @Query("email_address") email: String?,
    ): Either<OrganizationRosterMatchResponse, ErrorInfo>

    /**
     * Only version has no default, so every caller must supply it, while a null name, page or size
     * is left out of the query.
     */
    @GET("organizations")
    suspend fun searchOrganizations(
        @Query("name") query: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("version") version: String
    ): Either<List<OrganizationResponse>, ErrorInfo>
}
