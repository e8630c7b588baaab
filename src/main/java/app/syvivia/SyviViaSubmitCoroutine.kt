/*
 * Suspend function object that builds a SyviViaRequest from the given user id and the passcode in
 * the AuthenticateSyviVia input. It sends the request through the auth service reached via the use
 * case's auth manager.
 */
package app.syvivia

import com.alleria.networking.impl.manager.auth.model.SyviViaRequest
import kotlinx.coroutines.CoroutineScope

final class SyviViaSubmitCoroutine (
    private val receiver: SyviViaCoordinatorViewModel,
    private val v2UserId: String,
    private val input: AuthenticateSyviVia
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val syviViaUseCase = receiver.syviViaUseCase
        val passcode = input.passcode
        val authManager = syviViaUseCase.authManager
        val request = SyviViaRequest(v2UserId, passcode)
        // The 2 is passed to syviVia as given; the result comes back unchanged.
        return authManager.authService.syviVia(request, 2)
    }

}
