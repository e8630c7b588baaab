/*
 * Registers a new user, then signs them in, reports the sign-up to analytics, submits the settings
 * store on the IO dispatcher and loads the user's locations to pick a starting workplace. Steps
 * run strictly in that order. A registration failure or thrown exception ends the call with a
 * failure. After the account exists, a failure to load locations still returns success with a null
 * id. The auth repository's hasLoggedIn flag is shared state: it is read into the sign-up event
 * and then cleared.
 */
package app.auth

import analytics.braze.OnboardingAnalytics
import app.models.ErrorInfo
import app.repository.AuthRepository
import app.repository.LocationPreferencesStore as LocationPreferencesRepository
import app.repository.UnauthenticatedV2Repository
import app.support2.ZendeskSupportSubmitter as SettingsStore
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import app.models.UnknownError as UnexpectedError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.logging.logError
import timber.log.Timber

class SignUpUseCase(
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val getUserLocations: LocationsLoader,
    private val mixpanelApi: MixpanelApi,
    private val authHandler: AuthHandler,
    private val authRepository: AuthRepository,
    private val firebaseTracker: OnboardingAnalytics,
    internal val settingsStore: SettingsStore,
    private val locationRepository: LocationPreferencesRepository,
    private val ioContext: CoroutineDispatcher
) {

    /** Same as [signUp], called positionally (ClaimAccountCoordinator). */
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        locationId: String?,
        orgId: Long?,
        phoneCode: String?,
        employeeId: String?,
        acceptedTermIds: List<Term>,
        checkLocationPasscodeAndRosterMatch: Boolean?,
    ): Either<String?, ErrorInfo> = signUp(
        firstName, lastName, phoneNumber, email, locationId, orgId, phoneCode, employeeId, acceptedTermIds,
        checkLocationPasscodeAndRosterMatch,
    )

    /**
     * Creates the account, signs the new user in and picks the workplace to start in; the
     * success value is the location id chosen here (null when the stored one is kept or there is
     * none).
     */
    suspend fun signUp(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        locationId: String?,
        orgId: Long?,
        phoneCode: String?,
        employeeId: String?,
        acceptedTermIds: List<Term>,
        checkLocationPasscodeAndRosterMatch: Boolean?,
    ): Either<String?, ErrorInfo> {
        val either =
            try {
                // Failures returned by the repository are logged here and passed on unchanged;
                // only thrown exceptions are converted below.
                val result = unauthenticatedV2Repository.submitAndTrack(
                    firstName, lastName, phoneNumber, email, locationId, orgId, phoneCode, employeeId, acceptedTermIds,
                    checkLocationPasscodeAndRosterMatch,
                )
                when (result) {
                    is Success -> Unit
                    is Failure -> Timber.logError(result.error)
                }
                result
            } catch (e: Exception) {
                // Any exception becomes an UnexpectedError with code 905, so the caller always
                // receives an Either rather than a throw.
                val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
                Timber.d(e)
                Either.failure(error)
            }

        // Registration failure returns at once, before login or any tracking takes place.
        val registrationData = when (either) {
            is Success -> either.value
            is Failure -> return either
        }

        val token = registrationData
        authHandler.login(token)
        mixpanelApi.identify(token)
        // The sso value is read before the flag is reset on the next statement, so swapping the
        // two lines would always report false.
        mixpanelApi.trackMap("sign_up", HashMap<String, Any>().apply { put("sso", authRepository.hasLoggedIn) })

        authRepository.hasLoggedIn = false
        // Submission is moved onto the injected dispatcher instead of running on the caller's
        // context.
        withContext(ioContext) {
            settingsStore.submit()
        }

        val locationsResult =
            try {
                // The user id is read from authHandler only after login above.
                val result = getUserLocations(authHandler.getUserId(), false, false)
                when (result) {
                    is Success -> Unit
                    is Failure -> Timber.logError(result.error)
                }
                result
            } catch (e: Exception) {
                val error = UnexpectedError(e, 905, DialogContent.Error(responseCode = 905))
                Timber.d(e)
                Either.failure(error)
            }

        // Sign-up has already succeeded at this point, so a location failure yields success(null)
        // instead of an error.
        val locationsList = when (locationsResult) {
            is Success -> locationsResult.value
            is Failure -> return Either.success(null)
        }

        var selectedLocationId: String? = null

        // if the location saved in prefs is one of the user's locations keep it, otherwise select the first location
        if (locationsList.any { it.id == locationRepository.getPreferences().locationId }) {
            return Either.success(selectedLocationId)
        }
        val firstLocation = locationsList.firstOrNull() ?: return Either.success(selectedLocationId)
        // Id and name are written together in one update so the stored pair stays consistent.
        locationRepository.updatePreferences { it.copy(locationId = firstLocation.id, locationName = firstLocation.name) }
        firebaseTracker.logLocationId(firstLocation.id)
        selectedLocationId = firstLocation.id
        return Either.success(selectedLocationId)
    }
}
