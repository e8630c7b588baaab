/*
 * Fetches the card program through the service and keeps only its program type: a success is
 * rewrapped around response.value.programType, while a failure is returned unchanged with its
 * ErrorInfo.
 */
package app.suspend

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.wallet4.CustomerType
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success

class CardProgramRepository(
    private val cardProgramService: CardProgramService
) {

    suspend fun fetchCardProgram(): Either<CustomerType, ErrorInfo> =
        when (val response = cardProgramService.fetchCardProgram()) {
            is Success -> Either.Companion.success(response.value.programType)
            is Failure -> response
        }
}
