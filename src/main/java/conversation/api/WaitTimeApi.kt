/*
 * Retrofit endpoint that reads a conversation's wait time from a path outside v2/apps, keyed only
 * by conversation id and authorized by the caller-supplied Authorization header.
 */
package conversation.api

import conversation.model.WaitTimeResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface WaitTimeApi {
  @Headers(
    "Content-Type:application/json"
  )
  @GET(value = "api/services/end_user_connector/wait_time/conversations/{conversationId}")
  public suspend fun getWaitTime(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "conversationId") conversationId: String,
  ): WaitTimeResponse
}
