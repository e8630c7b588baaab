/*
 * Wraps the v2 users manager and API for user settings, profile details, address changes and
 * workplace joins. Most calls forward directly to the manager or service. fetchUserDetails also
 * reports the fetched name, phone and email to the onboarding analytics tracker, and does so only
 * when the fetch succeeds. Address changes go through updateAddressCode and then
 * verifyUpdateAddress, which also takes a code.
 */
package app.repository

import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Either
import analytics.braze.OnboardingAnalytics
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.v2users.V2UsersRepository
import app.v2users.V2UsersApi
import com.alleria.models.api.ewa.UserSettings

class UserDetailsRepository(
    val v2UsersManager: V2UsersRepository,
    private val firebaseTracker: OnboardingAnalytics,
    private val v2UsersService: V2UsersApi,
) {
    /** The user's settings (whether the launch lock is on). */
    suspend fun getUserSettings(userId: String): Either<UserSettings, ErrorInfo> = v2UsersManager.getUserSettings(userId)

    /**
     * Tracking runs only after the details arrive, so a failed fetch reports nothing; the Failure
     * is rebuilt around the same error.
     */
    suspend fun fetchUserDetails(userId: String): Either<UserDetails, ErrorInfo> {
        val response = v2UsersManager.getUserDetails(userId)

        return when (response) {
            is Success -> {
                val result = response.value
                firebaseTracker.trackEmail(
                    firstName = result.firstName,
                    lastName = result.lastName,
                    phone = result.phoneNumber,
                    email = result.email
                )
                Success(result)
            }
            is Failure -> Failure(response.error)
        }
    }

    /**
     * Forwards the five address fields in this order; addressLine2 may be null while the others
     * are required.
     */
    suspend fun updateAddressCode(
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zipCode: String
    ) = v2UsersManager.updateAddressCode(
        addressLine1,
        addressLine2,
        city,
        state,
        zipCode
    )

    /** Confirms the user's new [address] with the SMS [code] sent for it. */
    suspend fun verifyUpdateAddress(address: Address, code: String): Either<Unit, ErrorInfo> =
        v2UsersManager.verifyUpdateAddress(address.line1, address.line2, address.city, address.state.orEmpty(), address.zip.orEmpty(), code)

    /** Joins the user to the location [locationId] (add workplace): PUT {user_id}/locations/{location_id}. */
    suspend fun addUserLocation(userId: String, locationId: String): Either<Unit, ErrorInfo> =
        v2UsersService.updateLocation(userId, locationId)
}
