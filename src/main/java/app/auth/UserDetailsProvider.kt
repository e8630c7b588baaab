package app.auth

import app.directdeposit.coordinator.AccountSubmitAction
import com.alleria.networking.api.models.failure
import app.logging.Logger
import app.models.UnknownError
import app.repository.UserDetailsRepository
import app.repository.UserLocalStorageRepository
import app.location.ValueMarker
import app.statements.ui.addValue
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import analytics.EventTracker

class UserDetailsProvider(
    private val v2UsersRepository: UserDetailsRepository,
    private val userRepository: ValueMarker,
    private val eventTracker: EventTracker
) {
    /**
     * The tracking call runs on both the success and failure paths, and also when an exception is
     * thrown.
     */
    /** Callers invoke the provider directly. */
    suspend operator fun invoke(userId: String) = fetchUserDetails(userId)

    suspend fun fetchUserDetails(userId: String): Either<Any> = try {
        // The local store is updated only on success; a fetch failure is logged and returned as it
        // is.
        v2UsersRepository
            .fetchUserDetails(userId)
            .onFailure { Logger.ErrorLogger.addValue(it) }
            .onSuccess {
                (userRepository as UserLocalStorageRepository).updateData(AccountSubmitAction(it, 3))
            }
            .also { eventTracker.trackLocationSession() }
    } catch (e: Exception) {
        UnknownError(
            throwable = e,
            responseCode = 905,
            errorContent = DialogContent.Error(responseCode = 905)
        )
            .also { Logger.ErrorLogger.d(e) }
            .also { eventTracker.trackLocationSession() }
            .let { Either.failure(it) }
    }
}
