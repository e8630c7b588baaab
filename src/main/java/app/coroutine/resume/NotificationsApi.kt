package app.coroutine.resume

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse
import hp.f_2
import hp.i_2
import hp.p_2
import hp.t_2

interface NotificationsApi {

    /**
     * Posts one registration for the user, with the notification key and its enabled flag as
     * separate fields.
     */
    @p_2("registration")
    suspend fun registerNotification(
        @i_2("user_id") userId: String,
        @t_2("notification") notification: String,
        @t_2("enabled") enabled: Boolean
    ): Either<Unit, ErrorInfo>

    /**
     * Lists every registration the user has; the repository maps each entry to
     * NotificationRegistration.
     */
    @f_2("registrations")
    suspend fun listRegistrations(
        @i_2("user_id") userId: String
    ): Either<List<NotificationRegistrationResponse>, ErrorInfo>

}
