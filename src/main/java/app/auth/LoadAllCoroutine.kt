/*
 * Starts three loads at once in one coroutine scope: the user's locations, the auth state and the
 * user details. It waits for all of them and returns ((locations, authState), userDetails). If any
 * child throws, the scope cancels the other two and the exception comes out of loadAll.
 */
package app.auth

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun LoginInteractor.loadAll(
    termsUpdateId: String,
    locationCode: String
): Pair<Pair<List<UserLocation>, Either<AuthenticationState, ErrorInfo>>, Either<UserDetails?, ErrorInfo>> =
    coroutineScope {

        val locationsDeferred =
            async {
                getUserLocations
                    .loadLocations(termsUpdateId, hasDLN = false, changeLogin = false)
                    .getOrDefault(listOf())
            }

        val authStateDeferred =
            async {
                authRepository.authManager.fetchAuthState()
            }

        val userDetailsDeferred =
            async {
                getAndPersistUserDetails.fetchUserDetails(locationCode)
            }

        // All three requests are already running, so awaiting them in this order only fixes the
        // result's shape and adds no delay.
        Pair(locationsDeferred.await(), authStateDeferred.await()) to userDetailsDeferred.await()
    }
