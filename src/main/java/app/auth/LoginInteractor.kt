/*
 * Logs a user in with a phone number and texted code, then loads what the app needs after sign-in.
 * The brand picks which repository checks the code. A failure there returns at once; otherwise the
 * token is stored, a login event is tracked and a session submit runs on the injected dispatcher.
 * Locations, the device flag and user details then load concurrently, and exceptions in either
 * phase become a 905 UnknownError. The first location becomes the saved preference and a true
 * device flag is persisted.
 */
package app.auth

import app.models.ErrorInfo
import app.models.UnknownError
import app.coroutines3.LoginRepository as UnauthenticatedV2Repository
import app.repository.UnauthenticatedRalvaTorRepository
import app.repository.AuthRepository
import app.repository.LocationPreferencesStore
import app.theme.ThemeMarker
import app.theme.CardType
import app.support2.ZendeskSupportSubmitter
import app.statements.ui.logFailure
import analytics.braze.OnboardingAnalytics
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import theme2.AppThemeProvider
import app.logging.Logger
import com.alleria.networking.api.models.failure
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The dispatcher is used only for the session submit; every other call runs in the caller's
 * context.
 */
class LoginInteractor(
    val appConfiguration: ThemeMarker,
    val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    val unauthenticatedRalvaTorRepository: UnauthenticatedRalvaTorRepository,
    val authRepository: AuthRepository,
    val locationRepository: LocationPreferencesStore,
    val authHandler: AuthHandler,
    val mixpanelApi: MixpanelApi,
    val getUserLocations: LocationsLoader,
    val getAndPersistUserDetails: UserDetailsProvider,
    val sessionSyncer: ZendeskSupportSubmitter,
    val firebaseTracker: OnboardingAnalytics,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Attempt to log in a user with a [phoneNumber] and the [code] texted to it.
     *
     * On success, returns whether the user has no locations, paired with the registered-device flag.
     */
    suspend fun login(phoneNumber: String, code: String): Either<Pair<Boolean, Boolean>, ErrorInfo> {
        // Attempt sign-in against the uber-auth or the v2 service
        val v2AuthResult: Either<String, ErrorInfo> = try {
            // A theme that is not an AppThemeProvider fails this cast inside the try, so it ends
            // up as the 905 error below.
            val result = if ((appConfiguration as AppThemeProvider).brand == CardType.UberProCard) {
                unauthenticatedRalvaTorRepository.unauthenticatedRalvaTorManager.login(phoneNumber, code)
            } else {
                unauthenticatedV2Repository.validateLogInCode(phoneNumber, code)
            }
            when (result) {
                is Success -> result
                is Failure -> {
                    // The failure is logged here, then returned to the caller unchanged.
                    Logger.logFailure(result.error)
                    result
                }
            }
        } catch (e: Exception) {
            // The same 905 code is used as the error code and as the dialog's response code.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            Either.failure(error)
        }
        // A failed sign-in is returned as is.
        val token = when (v2AuthResult) {
            is Success -> v2AuthResult.value
            is Failure -> return v2AuthResult
        }

        // The sign-in token is stored first, and every request after this point uses it.
        authHandler.login(token)
        // This is read only after the token is stored, and it is passed to both the location and
        // the detail loaders.
        val accessToken = authHandler.getUserId()

        val mixpanelProperties = HashMap<String, Any>()
        mixpanelProperties["sso"] = false
        // A "log_in" event is sent with sso set to false.
        mixpanelApi.trackMap("log_in", mixpanelProperties)

        // Loading waits until this submit returns.
        withContext(dispatcher) { sessionSyncer.submit() }

        // Load locations, device flag and user details together and combine the results
        val v3AuthResult: Either<Triple<List<Location>, Boolean, Any>, ErrorInfo> = try {
            // If any async block throws, coroutineScope cancels the others and rethrows, which the
            // catch below turns into the 905 error.
            val results = coroutineScope {
                val locations = async { getUserLocations(accessToken) }
                // The device check returns a plain Boolean, so this branch can fail only by
                // throwing.
                val hasRegisteredDevice = async<Either<Boolean, ErrorInfo>> { Success(authRepository.getDeviceIsRegistered()) }
                val userDetails = async { getAndPersistUserDetails(accessToken) }
                Triple(locations.await(), hasRegisteredDevice.await(), userDetails.await())
            }
            val locationsResult = results.first
            val deviceResult = results.second
            val detailsResult = results.third
            // Failures are checked in the order locations, device, details, so only the first one
            // is logged and returned. For example, a locations Success, device Success and details
            // Failure return the details error.
            when (locationsResult) {
                is Success -> when (deviceResult) {
                    is Success -> when (detailsResult) {
                        is Success -> Success(
                            Triple(locationsResult.value, deviceResult.value, detailsResult.value)
                        )
                        is Failure -> {
                            Logger.logFailure(detailsResult.error)
                            detailsResult
                        }
                    }
                    is Failure -> {
                        Logger.logFailure(deviceResult.error)
                        deviceResult
                    }
                }
                is Failure -> {
                    Logger.logFailure(locationsResult.error)
                    locationsResult
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            Either.failure(error)
        }
        val combinedAuthData = when (v3AuthResult) {
            is Success -> v3AuthResult.value
            is Failure -> return v3AuthResult
        }

        // The user details in the third slot are not used after the success check.
        val locations: List<Location> = combinedAuthData.first
        val hasDevice: Boolean = combinedAuthData.second
        val locationIsMissing: Boolean

        if (locations.isEmpty()) {
            locationIsMissing = true
        } else {
            // The first location becomes the default one
            val locationId = locations.first().id
            // For locations [A, B], A's id is saved and sent to the tracker, and B is ignored.
            locationRepository.updatePreferences { it.copy(locationId = locationId) }
            firebaseTracker.logLocationId(locationId)
            locationIsMissing = false
        }
        if (hasDevice) {
            // A false result leaves the stored flag as it was.
            authRepository.hasRegisteredDevice = true
        }

        // For example, an empty location list and a registered device return Pair(true, true).
        return Success(Pair(locationIsMissing, hasDevice))
    }
}
