package app.auth

import app.location.EdgeMarker
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.DisputeBalanceRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.Logger
import mappers.mapWithIndex
import app.logging.logError
import com.alleria.networking.api.models.failure

class CardAccountRepository(
    private val walletAccountRepository: EdgeMarker,
    private val disputeBalanceRepository: DisputeBalanceRepository,
) {
    /**
     * Loads account data and a user-facing balance.
     *
     * - Calls [EdgeMarker.getAccounts] for core account data.
     * - Fetches the dispute balance from [DisputeBalanceRepository], mapped with
     *   [defaultAvailableBalance].
     * - Combines both results into a single [Either] containing a [CardAccount] whose
     *   available balance is the fetched one.
     */
    suspend fun loadCardAccount(defaultAvailableBalance: Int): Either<ErrorInfo, CardAccount> {
        val result: Either<ErrorInfo, NTuple2<CardAccount, Int>> =
            try {
                val results =
                    coroutineScope {
                        val accountInfoDeferred =
                            async {
                                walletAccountRepository.getAccounts()
                            }
                        val disputeBalanceDeferred =
                            async {
                                disputeBalanceRepository.getDisputeBalance().mapWithIndex(defaultAvailableBalance)
                            }

                        NTuple2(
                            accountInfoDeferred.await(),
                            disputeBalanceDeferred.await(),
                        )
                    }
                val accountResult = results.first
                val disputeBalanceResult = results.second
                // The account failure is checked first. A dispute-balance failure is only returned
                // when the account call succeeded, and each failure is logged once here.
                when (accountResult) {
                    is Success ->
                        when (disputeBalanceResult) {
                            is Success -> Success(NTuple2(accountResult.value, disputeBalanceResult.value))
                            is Failure -> {
                                Logger.ErrorLogger.logError(disputeBalanceResult.error)
                                disputeBalanceResult
                            }
                        }
                    is Failure -> {
                        Logger.ErrorLogger.logError(accountResult.error)
                        accountResult
                    }
                }
            } catch (e: Exception) {
                // Any exception becomes an UnknownError with code 905 instead of escaping to the
                // caller.
                val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                Logger.ErrorLogger.logException(e)
                Either.failure(error)
            }

        return when (result) {
            is Success -> {
                val cardAccount = result.value.first
                val availableBalance = result.value.second.toInt()
                // Only availableBalanceInCents is replaced. For example, an account holding 1000
                // with a fetched balance of 750 is returned with 750, and its other fields are
                // kept.
                Success(cardAccount.copy(availableBalanceInCents = availableBalance))
            }
            is Failure -> result
        }
    }
}
