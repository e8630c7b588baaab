/*
 * Builds a coroutine block that fetches a token from the service's auth handler and pairs it with
 * the handler's current id in an AuthResult. Both casts throw ClassCastException unless
 * authHandler is an AuthHandlerImpl.
 */
package app.braze.integration

import com.alleria.notifications.impl.NotificationsService
import kotlinx.coroutines.CoroutineScope
import launch.AuthHandlerImpl
import launch.AuthResult

internal fun fetchAuthToken(service: NotificationsService): suspend CoroutineScope.() -> AuthResult = {
    val result = (service.authHandler as AuthHandlerImpl).tokenSource.fetch()

    AuthResult(
        result,
        (service.authHandler as AuthHandlerImpl).currentId(),
    )
}
