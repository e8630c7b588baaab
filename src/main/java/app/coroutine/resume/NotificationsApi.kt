/*
 * Retrofit interface for notification registrations. The PUT turns one notification on or off for
 * the user named in the user_id header, and the GET lists that user's registrations. Both suspend
 * and return Either, with the success value first and ErrorInfo as the failure.
 */
package app.coroutine.resume

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface NotificationsApi {

    @PUT("registration")
    suspend fun registerNotification(
        @Header("user_id") userId: String,
        @Query("notification") notification: String,
        @Query("enabled") enabled: Boolean
    ): Either<Unit, ErrorInfo>

    @GET("registrations")
    suspend fun listRegistrations(
        @Header("user_id") userId: String
    ): Either<List<NotificationRegistrationResponse>, ErrorInfo>

}
