package app.repository

import app.models.ErrorInfo
import com.alleria.models.api.sso.SsoValidation
import com.alleria.networking.api.models.Either

/**
 * Validates an SSO token (app.coroutine4.SsoRepositoryImpl calls the SSO service).
 */
interface SsoRepository {
    suspend fun validateToken(ssoToken: String): Either<SsoValidation?, ErrorInfo?>
}
