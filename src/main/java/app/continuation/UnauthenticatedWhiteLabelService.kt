/*
 * Declares a Retrofit GET on the default_org path that yields either a DefaultOrgResponse or an
 * ErrorInfo.
 */
package app.continuation

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.whitelabel.model.DefaultOrgResponse
import retrofit2.http.GET

interface UnauthenticatedWhiteLabelService {

    @GET("default_org")
    suspend fun getDefaultOrg(): Either<DefaultOrgResponse, ErrorInfo>
}
