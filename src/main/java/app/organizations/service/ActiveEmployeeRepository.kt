/*
 * Narrows the active-employee response to its employeeId string and returns any ErrorInfo failure
 * unchanged, so callers get Either<String, ErrorInfo>.
 */
package app.organizations.service

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either
import app.models.ErrorInfo

class ActiveEmployeeRepository(private val organizationsService: ActiveEmployeeApi) {

    suspend fun fetchActiveEmployee(locationId: String?): Either<String, ErrorInfo> =
        when (val result = organizationsService.fetchActiveEmployee(locationId)) {
            is Success -> {
                // Only employeeId is kept, and the rest of the response is dropped.
                Success(result.value.employeeId)
            }

            is Failure -> result
        }
}
