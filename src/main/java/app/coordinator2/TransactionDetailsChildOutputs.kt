package app.coordinator2

import app.zenlatro.EwaActionMarker
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput

/** Carries what the EWA transactions list sent (null when it sent nothing readable). */
data class HandleEwaTransactionsOutput(val output: EwaActionMarker?) : InjectableMarker

/** Carries what the rewards history screen sent. */
data class HandleRewardsHistoryOutput(val output: RewardsHistoryOutput?) : InjectableMarker

/** Carries what the dispute center sent. */
data class HandleDisputeCenterOutput(val output: DisputeCenterOutput?) : InjectableMarker
