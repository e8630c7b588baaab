package app.continuation

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.whitelabel.model.DefaultOrgResponse
import hp.f_2

interface UnauthenticatedWhiteLabelService {

    /**
     * The endpoint path is relative to the service's base URL.
     */
    @f_2("default_org")
    suspend fun getDefaultOrg(): Either<DefaultOrgResponse, ErrorInfo>
}
