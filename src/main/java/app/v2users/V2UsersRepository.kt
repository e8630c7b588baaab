package app.v2users

import app.common.wrap
import app.models.Failure
import app.models.Success
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.UserSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.LocationResponse
import com.alleria.networking.impl.manager.v2users.model.NavigationSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.UserDetailsResponse

internal class V2UsersRepository(private val v2UsersService: V2UsersApi) {

    /**
     * The Success branch returns the service result untouched; only the Failure branch's payload
     * is cast and mapped.
     */
    suspend fun getNavigationSettings(userId: String, locationId: String): Any {
        val v2UsersResponse = this.v2UsersService.getNavigationSettings(userId, locationId)
        return if (v2UsersResponse is Success) {
            v2UsersResponse
        } else if (v2UsersResponse is Failure) {
            // The cast throws ClassCastException if the payload is not a
            // NavigationSettingsResponse.
            val navResponse = v2UsersResponse.error as NavigationSettingsResponse
            // Only the id of each entry is kept; an empty list maps to an empty list.
            val navigationSettingsList = navResponse.navigationSettings.map { NavigationSettings(it.id) }
            Either.wrap(navigationSettingsList)
        } else {
            // Either has only these two cases, so this is reached only if a new subtype appears.
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun getUserDetails(userId: String): Any {
        val v2UsersResponse = this.v2UsersService.getUserDetails(userId)
        return if (v2UsersResponse is Success) {
            v2UsersResponse
        } else if (v2UsersResponse is Failure) {
            // The payload is mapped field by field into the domain model and rewrapped as Failure,
            // not Success.
            val response = v2UsersResponse.error as UserDetailsResponse
            Failure(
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

    suspend fun getLocations(userId: String): Any {
        val v2UsersResponse = this.v2UsersService.getLocations(userId)
        return if (v2UsersResponse is Success) {
            v2UsersResponse
        } else if (v2UsersResponse is Failure) {
            // The element type is unchecked at runtime, so a wrong element type surfaces only
            // inside the map below.
            val response = v2UsersResponse.error as List<LocationResponse>
            val listLocations = response.map {
                // Name, address and code come from locationInfo, while EWA type and payUseTa come
                // from locationSettings.
                Location(
                    id = it.locationId,
                    locationName = it.locationInfo.locationName,
                    alternateName = it.locationInfo.alternateName,
                    address = it.locationInfo.address,
                    ewaType = it.locationSettings.ewaType,
                    payUseTa = it.locationSettings.payUseTa,
                    locationCode = it.locationInfo.locationCode
                )
            }
            Either.wrap(listLocations)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun getUserSettings(userId: String): Any {
        val v2UsersResponse = this.v2UsersService.getUserSettings(userId)
        return if (v2UsersResponse is Success) {
            v2UsersResponse
        } else if (v2UsersResponse is Failure) {
            val response = v2UsersResponse.error as UserSettingsResponse
            // A missing launch-lock flag maps to false.
            Failure(UserSettings(response.isLaunchLockEnabled ?: false))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
