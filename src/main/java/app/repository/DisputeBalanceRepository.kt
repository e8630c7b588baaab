package app.repository

import app.coroutines2.DisputeBalanceRepository as DisputeBalanceManager
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either

/**
 * The dispute balance, over the dispute balance manager.
 */
class DisputeBalanceRepository(
	private val disputeBalanceManager: DisputeBalanceManager
) {
	/** The amount under dispute, in cents. */
	suspend fun getDisputeBalance(): Either<Int, ErrorInfo> = disputeBalanceManager.getBalance()
}
