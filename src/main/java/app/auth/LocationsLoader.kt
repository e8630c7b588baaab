/*
 * Fetches the user's locations for a terms id from the users repository and then narrows the
 * result. Failures are logged, and thrown exceptions become a 905 error. For brands other than
 * BranchCard, when hasDLN is false, a successful list is cut down to its first entry. An empty
 * list instead opens the onboarding locations screen, unless changeLogin is set. In every other
 * case the repository's result comes back unchanged.
 */
package app.auth

import android.content.Context
import onboarding.OnboardingLocationsNavigator as LocationsNavigator
import app.repository.UserDetailsRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import config.AppConfiguration
import app.theme.CardType
import app.logging.Logger.ErrorLogger
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import com.alleria.models.api.location.Location as UserLocation
import app.models.ErrorInfo

class LocationsLoader(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val v2UsersRepository: UserDetailsRepository,
    private val onboardingLocationsNavigator: LocationsNavigator
) {
    /** Callers invoke the loader directly; the flags default to false. */
    suspend operator fun invoke(termsId: String, hasDLN: Boolean = false, changeLogin: Boolean = false) =
        loadLocations(termsId, hasDLN, changeLogin)

    suspend fun loadLocations(
        termsId: String,
        hasDLN: Boolean,
        changeLogin: Boolean
    ): Either<List<UserLocation>, ErrorInfo> {
        val eitherLocations = try {
            when (val result = v2UsersRepository.v2UsersManager.getLocations(termsId)) {
                is Success -> result
                is Failure -> {
                    ErrorLogger.logError(result.error)
                    result
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository is logged and turned into a failure whose error
            // and dialog both carry response code 905.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.log(e)
            Either.failure(error)
        }

        // Example: with a non-BranchCard brand and hasDLN false, three locations give a success
        // holding only the first one. Zero locations lead to navigation when changeLogin is false,
        // then an empty success.
        if (eitherLocations is Success &&
            appConfiguration.brand != CardType.BranchCard &&
            !hasDLN
        ) {
            val locations = eitherLocations.value
            if (locations.isNotEmpty()) {
                return Either.success(listOf(locations.first()))
            }

            if (!changeLogin && appConfiguration.brand != CardType.BranchCard) {
                onboardingLocationsNavigator.navigateToLocations(context)
            }

            // An empty success is returned even after navigating, so callers get an empty list
            // rather than an error.
            return Either.success(emptyList<UserLocation>())
        }

        return eitherLocations
    }
}
