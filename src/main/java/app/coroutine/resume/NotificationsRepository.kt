/*
 * Wraps NotificationsApi for its callers. fetchRegistrations maps each response item to a
 * NotificationRegistration with the same key and enabled flag. updateRegistration forwards its
 * arguments straight to the PUT call. Both return Either values, so callers branch on Success or
 * Failure.
 */
package app.coroutine.resume

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo
import app.notifications.NotificationRegistration
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse

class NotificationsRepository(private val notificationsService: NotificationsApi) {

    /**
     * A failure passes through unchanged with its ErrorInfo.
     */
    suspend fun fetchRegistrations(userId: String): Either<List<NotificationRegistration>, ErrorInfo> {
        return when (val response = notificationsService.listRegistrations(userId)) {
            is Success -> {
                // An empty response list maps to an empty list, which is still returned as a
                // Success.
                val list = response.value.map {
                    NotificationRegistration(
                        notificationKey = it.notificationKey,
                        enabled = it.enabled
                    )
                }
                Success(list)
            }
            is Failure -> response
        }
    }

    /**
     * Registers or unregisters one notification key for the user.
     */
    suspend fun updateRegistration(merchantId: String, notificationKey: String, enabled: Boolean): Either<Unit, ErrorInfo> =
        notificationsService.registerNotification(merchantId, notificationKey, enabled)
}
