package app.syvivia

import kotlinx.coroutines.CoroutineScope
import launch.AuthHandlerImpl

/**
 * Suspend body that loads user details for the current user id.
 */
final class SyviViaLoadCoroutine (
    private val receiver: SyviViaCoordinatorViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = receiver
        val userDetailsUseCase = viewModel.userDetailsUseCase
        // The cast throws if authHandler is not an AuthHandlerImpl.
        val userId = (viewModel.authHandler as AuthHandlerImpl).userId()
        return userDetailsUseCase.repository.loadUserDetails(userId)
    }

}
