/*
 * Declares a GET and a POST on the same case_url path, each sent with no body or parameters and
 * returning either the URL response or an ErrorInfo.
 */
package app.coroutines2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.disputes.model.QuavoUrlResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface QuavoUrlApi{

    @GET("case_url")
    suspend fun getCaseUrl():Either<QuavoUrlResponse,ErrorInfo>

    @POST("case_url")
    suspend fun createCaseUrl():Either<QuavoUrlResponse,ErrorInfo>
}
