package app.auth

import app.repository.WalletAccountRepository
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
import app.logging.logError
import com.alleria.networking.api.models.failure

class CardAccountRepository(
    private val walletAccountRepository: WalletAccountRepository,
    private val disputeBalanceRepository: DisputeBalanceRepository,
) {
    /**
     * Loads account data and a user-facing balance.
     *
     * - Calls [WalletAccountRepository.getDefaultCardAccount] for core account data.
     * - Fetches the dispute balance from [DisputeBalanceRepository]; when that fetch fails, the
     *   failure is logged and [defaultDisputeBalance] stands in for it.
     * - Combines both results into a single [Either] containing a [CardAccount] whose
     *   dispute balance is the fetched one.
     */
    suspend fun loadCardAccount(defaultDisputeBalance: Int = 0): Either<CardAccount, ErrorInfo> {
        val result: Either<NTuple2, ErrorInfo> =
            try {
                val results =
                    coroutineScope {
                        val accountInfoDeferred =
                            async {
                                walletAccountRepository.getDefaultCardAccount()
                            }
                        val disputeBalanceDeferred =
                            async {
                                when (val balance = disputeBalanceRepository.getDisputeBalance()) {
                                    is Success -> balance
                                    is Failure -> {
                                        Logger.ErrorLogger.logError(balance.error)
                                        Success(defaultDisputeBalance)
                                    }
                                }
                            }

                        NTuple2(
                            accountInfoDeferred.await(),
                            disputeBalanceDeferred.await(),
                        )
                    }
                val accountResult = results.t1 as Either<Any, ErrorInfo>
                val disputeBalanceResult = results.t2 as Success<Int>
                // The account failure is logged once here and returned.
                when (accountResult) {
                    is Success -> Success(NTuple2(accountResult.value as CardAccount, disputeBalanceResult.value))
                    is Failure -> {
                        Logger.ErrorLogger.logError(accountResult.error)
                        accountResult
                    }
                }
            } catch (e: Exception) {
                // Any exception becomes an UnknownError with code 905 instead of escaping to the
                // caller.
                val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                Logger.ErrorLogger.logException(e)
                Either.failure(error)
            }

        return when (result) {
            is Success -> {
                val cardAccount = result.value.t1 as CardAccount
                val disputeBalance = result.value.t2 as Int
                // Only disputeBalanceInCents is replaced; the account's other fields are kept.
                Success(cardAccount.copy(disputeBalanceInCents = disputeBalance))
            }
            is Failure -> result
        }
    }

    /** The wallet main screen's call: the card account with its dispute balance. */
    suspend operator fun invoke(): Either<CardAccount, ErrorInfo> = loadCardAccount()

    /** The balance widget's call. */
    suspend fun fetchBalance(defaultDisputeBalance: Int): Either<CardAccount, ErrorInfo> = loadCardAccount(defaultDisputeBalance)

    /** Same as [loadCardAccount]. */
    suspend fun fetchCardAccount(defaultDisputeBalance: Int): Either<CardAccount, ErrorInfo> = loadCardAccount(defaultDisputeBalance)

    /** The wallet coordinator's limit refresh; the current dispute balance stands in if the fetch fails. */
    suspend fun updateCardLimit(disputeBalanceInCents: Int): Either<CardAccount, ErrorInfo> = loadCardAccount(disputeBalanceInCents)
}
