/*
 * Suspend function object that, when invoked, takes the user id from the view model's auth handler
 * and loads that user's details through the use case's repository. It returns the load's result
 * and ignores the scope argument.
 */
package app.syvivia

import kotlinx.coroutines.CoroutineScope
import auth.AuthHandler

final class SyviViaLoadCoroutine (
    private val receiver: SyviViaCoordinatorViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = receiver
        val userDetailsUseCase = viewModel.userDetailsUseCase
        // The cast throws if authHandler is not an AuthHandler.
        val userId = (viewModel.authHandler as AuthHandler).getUserId()
        return userDetailsUseCase.repository.loadUserDetails(userId)
    }

}
