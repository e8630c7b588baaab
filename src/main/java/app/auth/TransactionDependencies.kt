package app.auth

import android.content.Context
import app.repository.RewardsRepository
import auth.AuthHandler
import config.AppConfiguration as AppConfigurationAccess
import app.repository.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.models.ErrorInfo
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.coroutineScope

/**
 * Holds the services TransactionListLoader reads; dispatcher may be null and is not read by the
 * loader.
 */
class TransactionDependencies(
    val context: Context,
    val walletAccountRepository: WalletAccountRepository,
    val rewardsRepository: RewardsRepository,
    val authHandler: AuthHandler,
    val appConfiguration: AppConfigurationAccess,
    val dispatcher: CoroutineDispatcher?,
)
{
    /** One page of the wallet's transaction rows: [page] 0 is the first (item [offset] = page x 20). */
    suspend fun fetchTransactions(offset: Int, page: Int): Either<app.wallet2.TransactionCellsResult, ErrorInfo> =
        coroutineScope { TransactionListLoader(page, page, this@TransactionDependencies).load(this) }

    /** The account's pending transactions (the server's "PENDING" state), newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPendingTransactions(): Either<List<Transaction>, ErrorInfo> =
        walletAccountRepository.walletAccountManager.getTransactions(0, PENDING_LIMIT, "PENDING") as Either<List<Transaction>, ErrorInfo>

    /** [limit] transactions in [state] from item [startIndex] on. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTransactions(limit: Int, startIndex: Int, state: String): Either<List<Transaction>, ErrorInfo> =
        walletAccountRepository.walletAccountManager.getTransactions(startIndex, limit, state) as Either<List<Transaction>, ErrorInfo>

    /** The user's rewards history between two "yyyy-MM" months. */
    suspend fun getRewardsHistory(userId: String, startYearMonth: String, endYearMonth: String): Either<List<RewardsHistoryDetailedItem>, ErrorInfo> =
        rewardsRepository.rewardsManager.fetchRewardsHistory(startYearMonth, endYearMonth, userId)

    private companion object {
        const val PENDING_LIMIT = 100
    }
}
