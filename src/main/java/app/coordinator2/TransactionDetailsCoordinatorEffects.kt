package app.coordinator2

import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.Transaction
import com.alleria.rewards.api.rewardshistory.HistoryViewType

/** Show the details screen of a wallet [transaction]. */
data class NavigateToTransactionDetails(val transaction: Transaction) : CoordinatorBinding

/** Show the details screen of one EWA [transaction]. */
data class NavigateToEwaTransactionDetails(val transaction: EwaTransaction) : CoordinatorBinding

/** Show the rewards history of [viewType]'s period. */
data class NavigateToRewardsHistory(val viewType: HistoryViewType) : CoordinatorBinding

/** Show the dispute center on [input]'s list. */
data class NavigateToDisputeCenter(val input: DisputeCenterInput?) : CoordinatorBinding

/** Show the EWA transactions list. */
data object AdvanceDetailsAction : CoordinatorBinding

/** Show the earned rewards screen. */
data object NavigateToGalriVia : CoordinatorBinding

/** Go back one screen. */
data object BackAction : CoordinatorBinding

/** End the flow. */
data object CloseAction : CoordinatorBinding
