package app.auth

import analytics.MixpanelApi
import analytics.braze.OnboardingAnalytics
import app.data.LocationPreferencesRepository
import app.data.UserRepository
import app.home.coordinator.LocationPreferencesUpdate
import app.repository.AuthRepository
import app.repository.UnauthenticatedV2Repository
import app.session.SessionManager
import app.settings.SettingsStore
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import app.models.UnknownError as UnexpectedError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.logApiError
import session.AuthHandler
import timber.log.Timber

class SignUpUseCase(
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val getUserLocations: GetUserLocations,
    private val userRepository: UserRepository,
    private val mixpanelApi: MixpanelApi,
    private val authHandler: AuthHandler,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val firebaseTracker: OnboardingAnalytics,
    private val settingsStore: SettingsStore,
    private val locationRepository: LocationPreferencesRepository,
    private val ioContext: CoroutineDispatcher
) {

    suspend fun signUp(
        email: String,
        password: String,
        forename: String,
        surname: String,
        mobile: String,
        birthDate: Long?,
        postcode: String,
        address: String,
        marketingPreferences: List<String>,
        marketingOptIn: Boolean?
    ): Either<String?> {
        val either =
            try {
                val result = unauthenticatedV2Repository.submitAndTrack(email, password, forename, surname, mobile, birthDate, postcode, address, marketingPreferences, marketingOptIn)
                when (result) {
                    is Either.Success -> Unit
                    is Either.Failure -> Timber.logApiError(result.data)
                }
                result
            } catch (e: Exception) {
                val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
                Timber.d(e)
                Either.failure(error)
            }

        val registrationData = when (either) {
            is Either.Success -> either.data
            is Either.Failure -> return either
        }

        val token = authHandler.authenticate(registrationData)
        mixpanelApi.identify(token)
        mixpanelApi.track("sign_up", HashMap<String, Any>().apply { put("sso", authRepository.hasLoggedIn) })

        userRepository.saveUserCredentials { user -> user.copy(email = email, password = password) }
        authRepository.hasLoggedIn = false
        sessionManager.trackLocationSession()
        withContext(ioContext) {
            settingsStore.syncStoredSettings()
        }

        val locationsResult =
            try {
                val result = getUserLocations(token, false, false)
                when (result) {
                    is Either.Success -> Unit
                    is Either.Failure -> Timber.logApiError(result.data)
                }
                result
            } catch (e: Exception) {
                val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
                Timber.d(e)
                Either.failure(error)
            }

        val locationsList = when (locationsResult) {
            is Either.Success -> locationsResult.data
            is Either.Failure -> return Either.success(null)
        }

        var selectedLocationId: String? = null

        // if the location saved in prefs is one of the user's locations keep it, otherwise select the first location
        if (locationsList.any { it.id == locationRepository.getPreferences().id }) {
            return Either.success(selectedLocationId)
        }
        val firstLocation = locationsList.firstOrNull() ?: return Either.success(selectedLocationId)
        locationRepository.updatePreferences(LocationPreferencesUpdate(firstLocation))
        firebaseTracker.logLocationId(firstLocation.id)
        selectedLocationId = firstLocation.id
        return Either.success(selectedLocationId)
    }
}
