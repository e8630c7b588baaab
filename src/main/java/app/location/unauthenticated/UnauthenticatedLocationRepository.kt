/*
 * Wraps the location calls made without authentication, mapping a successful settings response to
 * a LocationInfo and a passcode check to a nullable Boolean. Each method builds a request from its
 * arguments, awaits the suspending service call and returns any Failure unchanged, so callers get
 * the service's ErrorInfo as is.
 */
package app.location.unauthenticated

import app.location.LocationInfo
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationRequest
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeRequest

class UnauthenticatedLocationRepository(
    private val unauthenticatedLocationService: UnauthenticatedLocationService,
) {
    /**
     * The passcodeRequirement string "1" maps to LOCATION and "2" maps to ORGANIZATION; any other
     * value falls back to OFF.
     */
    suspend fun getUnauthenticatedSettings(locationId: String): Either<LocationInfo, out ErrorInfo> =
        when (
            val response = unauthenticatedLocationService.getUnauthenticatedSettings(
                UnauthenticatedLocationRequest(
                    locationId
                )
            )
        ) {
            is Success -> Success(
                when (response.value.passcodeWrapper.passcodeRequirement) {
                    "1" -> LocationInfo.LOCATION
                    "2" -> LocationInfo.ORGANIZATION
                    else -> LocationInfo.OFF
                }
            )
            is Failure -> response
        }

    /**
     * On Success, isPasscodeCorrect is passed through unchanged, which is why the result type
     * allows null.
     */
    suspend fun verifyPasscode(locationId: String, passcode: String): Either<Boolean?, out ErrorInfo> =
        when (
            val result = unauthenticatedLocationService.verifyPasscode(
                VerifyPasscodeRequest(
                    locationId,
                    passcode
                )
            )
        ) {
            is Success -> Success(result.value.isPasscodeCorrect)
            is Failure -> result
        }
}
