package app.auth

import android.content.Context
import app.repository.RewardsRepository
import auth.AuthHandler
import config.AppConfiguration as AppConfigurationAccess
import app.repository.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher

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
