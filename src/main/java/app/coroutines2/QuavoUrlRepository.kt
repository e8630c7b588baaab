/*
 * Wraps both case-URL calls and reduces each successful response to its url string, passing
 * failures through unchanged.
 */
package app.coroutines2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either

class QuavoUrlRepository(
    private val quavoService: QuavoUrlApi
){

    suspend fun fetchCaseUrl(): Either<String, ErrorInfo> {
        return when (val response = quavoService.getCaseUrl()){
            is Success -> {
                Success(response.value.url)
            }

            is Failure -> {
                response
            }
        }
    }

    /**
     * Uses the same mapping as fetchCaseUrl but over the POST call, so each call sends a new
     * request to the server rather than reusing a fetched URL.
     */
    suspend fun createCaseUrl(): Either<String, ErrorInfo> {
        return when (val response = quavoService.createCaseUrl()){
            is Success -> {
                Success(response.value.url)
            }

            is Failure -> {
                response
            }
        }
    }
}
