/*
 * Fetches a user's details by id and, on success, copies the name, first and last name, email and
 * phone into local storage, then returns the fetch result. A location session is tracked after the
 * fetch result is produced, and also in the exception path. Failures are logged, and thrown
 * exceptions become an UnknownError failure.
 */
package app.auth

import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo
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
    /** Callers invoke the provider directly. */
    suspend operator fun invoke(userId: String) = fetchUserDetails(userId)

    /**
     * The result of the repository fetch passes through unchanged; onFailure and onSuccess only
     * add side effects. The userRepository cast throws if the object is not a
     * UserLocalStorageRepository, and the catch below turns that into a failure.
     */
    suspend fun fetchUserDetails(userId: String): Either<UserDetails, ErrorInfo> = try {
        v2UsersRepository
            .fetchUserDetails(userId)
            .onFailure { Logger.ErrorLogger.addValue(it) }
            .onSuccess {
                (userRepository as UserLocalStorageRepository).updateData { prefs -> prefs.copy(userName = it.name, userFirstName = it.firstName, userLastName = it.lastName, userEmail = it.email, userPhone = it.phoneNumber) }
            }
            .also { eventTracker.trackLocationSession() }
    } catch (e: Exception) {
        // Covers exceptions from the fetch, the cast or the storage update, and returns response
        // code 905 with an error dialog.
        UnknownError(
            error = e,
            responseCode = 905,
            dialogContent = DialogContent.Error(responseCode = 905)
        )
            .also { Logger.ErrorLogger.d(e) }
            .also { eventTracker.trackLocationSession() }
            .let { Either.failure(it) }
    }
}

/** Runs [action] with the error when this is a failure; returns this unchanged. */
private inline fun <S, F> Either<S, F>.onFailure(action: (F) -> Unit): Either<S, F> {
    if (this is Failure) action(error)
    return this
}

/** Runs [action] with the value when this is a success; returns this unchanged. */
private inline fun <S, F> Either<S, F>.onSuccess(action: (S) -> Unit): Either<S, F> {
    if (this is Success) action(value)
    return this
}
