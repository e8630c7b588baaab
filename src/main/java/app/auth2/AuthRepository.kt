/*
 * Turns the raw responses of AuthService into plain Boolean or String results for callers. Each
 * method makes a single suspend call to the service and matches on the returned Either. A Success
 * is rebuilt around one extracted value, and a Failure is returned unchanged with its ErrorInfo.
 * The class holds no state of its own beyond the service.
 */
package app.auth2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.auth.model.ValidatePasscodeRequest

class AuthRepository(
    val authService: AuthService
) {
    /**
     * The flag arrives as a nullable string and is uppercased before comparing, so "true" and
     * "True" both give true, while null or any other text gives false.
     */
    suspend fun hasPasscode(): Either<Boolean, ErrorInfo> {
        return when (val result = authService.getPasscode()) {
            is Success -> Success(result.value.hasPasscodeString?.uppercase() == "TRUE")
            is Failure -> result
        }
    }

    /** Whether the passcode must be entered before a protected screen: the user has one set. */
    suspend fun isPasscodeRequired(): Either<Boolean, ErrorInfo> = hasPasscode()

    /**
     * Here the comparison is case-sensitive: only the exact string "true" gives true, and "TRUE"
     * or null gives false.
     */
    suspend fun isEmailVerified(): Either<Boolean, ErrorInfo> {
        return when (val result = authService.getEmailVerified()) {
            is Success -> Success(result.value.isVerified == "true")
            is Failure -> result
        }
    }

    /**
     * The id comes from the requestEmailVerification response, so every call sends that POST.
     * userId is tried first, then userIdAlternate, and an empty string is returned if both are
     * null.
     */
    suspend fun getUserId(): Either<String, ErrorInfo> {
        return when (val result = authService.requestEmailVerification()) {
            is Success -> Success(result.value.userId ?: result.value.userIdAlternate ?: "")
            is Failure -> result
        }
    }

    /**
     * The passcode is wrapped in a ValidatePasscodeRequest body, and only the token from the
     * response is returned.
     */
    suspend fun validatePasscodeToken(passcode: String): Either<String, ErrorInfo> {
      return when (val result = authService.validatePasscode(ValidatePasscodeRequest(passcode))) {
          is Success -> Success(result.value.token)
          is Failure -> result
      }
    }

    /** Whether the account is disabled at [locationId] (a missing flag reads as not disabled). */
    suspend fun isAccountDisabled(locationId: String): Either<Boolean, ErrorInfo> =
        when (val result = authService.getAccountStatus(locationId)) {
            is Success -> Success(result.value["disabled"] == true)
            is Failure -> result
        }
}
