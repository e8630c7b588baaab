package app.wallet.widget

import app.models.NTuple2
import app.repository.WalletAccountRepository
import app.auth.CardAccountRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class BalanceLoader {
  /**
   * Must be assigned before load is called, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var getCardAccountAndDisputeBalance: CardAccountRepository
  lateinit var walletAccountRepository: WalletAccountRepository

  // Fetches the card account (with its balance) and its four latest transactions concurrently and
  // pairs the results.
  suspend fun load() = coroutineScope {
    val balance = async { getCardAccountAndDisputeBalance.fetchBalance(0) }
    val cashBalance = async {
      walletAccountRepository.walletAccountManager.getTransactions(0, 4, null)
    }
    // Awaiting in this order still lets both fetches run in parallel; if either fails,
    // coroutineScope cancels the other and load rethrows the failure.
    NTuple2(balance.await(), cashBalance.await())
  }
}
