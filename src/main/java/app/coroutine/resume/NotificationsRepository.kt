package app.coroutine.resume

import app.models.Failure
import app.models.Success
import app.models.ErrorInfo
import app.notifications.NotificationRegistration
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse

class NotificationsRepository(private val notificationsService: NotificationsApi) {

    /**
     * Success passes through unchanged and carries the ErrorInfo side of Either.
     */
    suspend fun fetchRegistrations(userId: String): Either<List<NotificationRegistration>, ErrorInfo> {
        return when (val response = notificationsService.listRegistrations(userId)) {
            is Failure -> {
                // Here Failure carries the payload, so error holds the fetched registration list.
                val list = (response.error as List<NotificationRegistrationResponse>).map {
                    NotificationRegistration(
                        notification = it.notificationKey,
                        enabled = it.enabled
                    )
                }
                // Wraps the mapped list in Failure, so callers read the registrations from the
                // same branch.
                Failure(list)
            }
            is Success -> response
        }
    }
}
