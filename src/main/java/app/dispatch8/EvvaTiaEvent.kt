package app.dispatch8

import app.map.RewardsOutput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.searchlist.RewardsListOutput

/** What the rewards coordinator's view model is told: child screens' outputs and the access checks. */
interface EvvaTiaEvent

/** Run the access check (rewards eligibility, then location) with the current location permission. */
internal data class LoadRewards(val hasLocationPermission: Boolean) : EvvaTiaEvent

/** Sent when the landing closes; the permission is read at that moment. */
internal data class MonthSelectedOutput(val hasPermissionOutput: Boolean) : EvvaTiaEvent

/** The blocker's error "try again", carrying the location permission. */
internal data class ErrorRetryOutput(val hasLocationPermission: Boolean) : EvvaTiaEvent

/** Re-check access when rewards are already held (no reload unless none are). */
internal data class BlockerPayload(val hasAccess: Boolean) : EvvaTiaEvent

/** Open a merchant's details from a deep link, or the online list when there is none. */
internal data class OpenRewards(val deepLink: String?) : EvvaTiaEvent

internal data object BackClickedOutput : EvvaTiaEvent

internal data class RewardsLandingOutputEvent(val output: RewardsOutput?) : EvvaTiaEvent

internal data class RewardsMapOutputEvent(val output: RewardsMapOutput?) : EvvaTiaEvent

internal data class RewardsListOutputEvent(val output: RewardsListOutput?) : EvvaTiaEvent

internal data class RewardsDetailsOutputEvent(val output: RewardsDetailsOutput?) : EvvaTiaEvent

internal data class RewardsHistoryOutputEvent(val output: RewardsHistoryOutput?) : EvvaTiaEvent
