/*
 * Declares a Retrofit GET to /validate that sends the token as query parameter t.
 */
package app.coroutine4

import com.alleria.networking.impl.manager.sso.model.SsoValidationResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SsoService {
    @GET("/validate")
    suspend fun validate(@Query("t") token: String): Response<SsoValidationResponseWrapper>
}
