/*
 * Declares a suspending Retrofit endpoint that POSTs an AutoCompleteRequest as the JSON body to
 * the relative path get_city_name and returns either the locations response or an ErrorInfo.
 */
package autocomplete

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteLocationsResponse
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteRequest
import retrofit2.http.POST
import retrofit2.http.Body
import app.models.ErrorInfo

interface AutoCompleteService {
    @POST("get_city_name")
    suspend fun autoComplete(
        @Body autocompleteRequest: AutoCompleteRequest
    ): Either<AutoCompleteLocationsResponse, out ErrorInfo>
}
