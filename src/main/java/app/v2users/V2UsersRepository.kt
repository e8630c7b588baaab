/*
 * Adapts V2UsersApi results into domain models. Each read calls the service once, hands a Failure
 * back unchanged, and casts the Success payload to its response type before mapping it. The
 * address and settings updates instead build a request body from their arguments. Nothing is
 * cached, so every call is a fresh request.
 */
package app.v2users

import com.alleria.networking.impl.manager.v2users.model.VerifyUpdateAddressRequest
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.UserSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.LocationResponse
import com.alleria.networking.impl.manager.v2users.model.NavigationSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.v2users.model.UserDetailsResponse

class V2UsersRepository(private val v2UsersService: V2UsersApi) {

    /**
     * The Failure branch returns the service result untouched; only the Success branch's payload
     * is cast and mapped.
     */
    suspend fun getNavigationSettings(userId: String, locationId: String): Either<List<NavigationSettings>, ErrorInfo> {
        val v2UsersResponse = this.v2UsersService.getNavigationSettings(userId, locationId)
        return if (v2UsersResponse is Failure) {
            v2UsersResponse
        } else if (v2UsersResponse is Success) {
            // The cast assumes the Success payload is the navigation response; a payload of any
            // other type would throw ClassCastException here.
            val navResponse = v2UsersResponse.value as NavigationSettingsResponse
            // Only each entry's id is kept, in order. For example, two entries give two settings
            // and an empty list gives Success with an empty list.
            val navigationSettingsList = navResponse.navigationSettings.map { NavigationSettings(it.id) }
            Success(navigationSettingsList)
        } else {
            // This is reached only if the result is an Either that is neither Success nor Failure.
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun getUserDetails(userId: String): Either<UserDetails, ErrorInfo> {
        val v2UsersResponse = this.v2UsersService.getUserDetails(userId)
        return if (v2UsersResponse is Failure) {
            v2UsersResponse
        } else if (v2UsersResponse is Success) {
            // The payload is mapped field by field into the domain model and rewrapped as Success.
            val response = v2UsersResponse.value as UserDetailsResponse
            // Name, first and last name, id, email and phone are copied one to one; no field is
            // derived or defaulted.
            Success(
                UserDetails(
                    name = response.name,
                    firstName = response.firstName,
                    lastName = response.lastName,
                    userId = response.userId,
                    email = response.email,
                    phoneNumber = response.phoneNumber
                )
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * All of the user's locations come from one request and are mapped in full.
     */
    suspend fun getLocations(userId: String): Either<List<Location>, ErrorInfo> {
        val v2UsersResponse = this.v2UsersService.getLocations(userId)
        return if (v2UsersResponse is Failure) {
            v2UsersResponse
        } else if (v2UsersResponse is Success) {
            val response = v2UsersResponse.value as List<LocationResponse>
            // Produces one Location per response in the same order; an empty response list yields
            // Success with no locations.
            val listLocations = response.map {
                // Name, address and organization id come from locationInfo, while EWA type and payUseTa come
                // from locationSettings.
                Location(
                    id = it.locationId,
                    name = it.locationInfo.locationName,
                    alternateName = it.locationInfo.alternateName,
                    address = it.locationInfo.address,
                    ewaType = it.locationSettings.ewaType,
                    useTimeAndAttendanceForPay = it.locationSettings.payUseTa,
                    orgId = it.locationInfo.organizationId
                )
            }
            Success(listLocations)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /** Turns the launch lock (passcode on app start) on or off; on success the new settings come back. */
    suspend fun updateUserSettings(userId: String, isLaunchLockEnabled: Boolean): Either<UserSettings, ErrorInfo> =
        when (val response = v2UsersService.updateUserSettings(userId, UserSettingsResponse(isLaunchLockEnabled))) {
            is Success -> Success(UserSettings(isLaunchLockEnabled))
            is Failure -> response
        }

    /**
     * Unlike updateUserSettings, the returned flag here comes from the server response rather than
     * from the caller.
     */
    suspend fun getUserSettings(userId: String): Either<UserSettings, ErrorInfo> {
        val v2UsersResponse = this.v2UsersService.getUserSettings(userId)
        return if (v2UsersResponse is Failure) {
            v2UsersResponse
        } else if (v2UsersResponse is Success) {
            // The payload has the same type that updateUserSettings sends as its body.
            val response = v2UsersResponse.value as UserSettingsResponse
            // A null flag from the server is read as false, so an unset launch lock counts as off.
            Success(UserSettings(response.isLaunchLockEnabled ?: false))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sends the new address as a PUT with no code and returns the service result unchanged;
     * zipCode goes into the zip field, and addressLine2 may be null.
     */
    suspend fun updateAddressCode(
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zipCode: String
    ): Either<Unit, ErrorInfo> = v2UsersService.updateAddressCode(
        UpdateAddressCodeRequest(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            state = state,
            zip = zipCode,
        )
    )

    /** Confirms the new address with the SMS [code] sent for it (POST update_address). */
    suspend fun verifyUpdateAddress(
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zipCode: String,
        code: String,
    ): Either<Unit, ErrorInfo> = v2UsersService.verifyUpdateAddress(
        VerifyUpdateAddressRequest(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            state = state,
            zip = zipCode,
            code = code,
        )
    )
}
