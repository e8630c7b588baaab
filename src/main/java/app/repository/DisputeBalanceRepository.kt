package app.repository

import dispute.DisputeBalanceManager

/**
 * Holds the manager only; it exposes no methods of its own.
 */
class DisputeBalanceRepository(
	private val disputeBalanceManager: DisputeBalanceManager
)
