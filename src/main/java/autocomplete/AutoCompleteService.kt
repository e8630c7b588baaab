package autocomplete

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteLocationsResponse
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteRequest
import http.Endpoint
import http.JsonBody
import app.models.ErrorInfo

interface AutoCompleteService {
    /**
     * The endpoint name and the JSON-serialized request body are taken from these annotations; the
     * result is either the locations response or error info.
     */
    @Endpoint("get_city_name")
    suspend fun autoComplete(
        @JsonBody autocompleteRequest: AutoCompleteRequest
    ): Either<AutoCompleteLocationsResponse, out ErrorInfo>
}
