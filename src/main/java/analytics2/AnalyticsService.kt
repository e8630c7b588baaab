/*
 * Retrofit endpoint that posts one event batch, tagged with the client id as a query parameter.
 */
package analytics2

import remote.EventBatch
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticsService {

    @POST("/frontendevents/dl")
    suspend fun postEvents(
        @Query("client") clientId: String,
        @Body events: EventBatch,
    )
}
