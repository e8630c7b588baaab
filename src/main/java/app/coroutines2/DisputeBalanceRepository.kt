/*
 * Reduces the dispute-balance response to its total amount.
 */
package app.coroutines2

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either

class DisputeBalanceRepository(
    private val disputeBalanceService: DisputeBalanceApi
) {

    suspend fun getBalance(): Either<Int,ErrorInfo>{
        // On success, only totalAmount is kept as the Int result; a Failure is returned as it
        // came, with its ErrorInfo unchanged.
        return when (val response = disputeBalanceService.fetchBalance()) {
            is Success -> {
                Success(response.value.totalAmount)
            }

            is Failure -> {
                response
            }
        }
    }
}
