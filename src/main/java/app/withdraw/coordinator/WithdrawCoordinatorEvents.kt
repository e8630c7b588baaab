package app.withdraw.coordinator

import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput

/** A step of the withdraw flow the view model runs: the start, a reload, or a child screen's output. */
interface WithdrawCoordinatorEvent

/** The flow starts: card withdrawals look the debit card up, bank withdrawals pick or link a bank. */
data object BalanceLoadedEvent : WithdrawCoordinatorEvent

/** Load the linked bank connections and show them (or link a bank when there is none). */
data object FetchPlaidConnections : WithdrawCoordinatorEvent

/** A debit card was added: look it up again. */
data object CardAdded : WithdrawCoordinatorEvent

/** The bank account list reported [output]. */
data class ElbeBexListEvent(val output: ElbeBexOutput) : WithdrawCoordinatorEvent

/** The amount pad reported [output]. */
data class GarreVoPadEvent(val output: GarreVoPadOutput) : WithdrawCoordinatorEvent

/** The confirmation screen reported [output]. */
data class WithdrawConfirmationEvent(val output: WithdrawConfirmationOutput) : WithdrawCoordinatorEvent

/** The success screen reported [output]. */
data class ConfettiSuccessEvent(val output: Any?) : WithdrawCoordinatorEvent

/** The instant transfer offer reported [output]. */
data class InstantTransferUpsellEvent(val output: com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput) : WithdrawCoordinatorEvent

/** The transfer speed choice reported [output]. */
data class MoveSpeedEvent(val output: com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput) : WithdrawCoordinatorEvent

/** The bank-linking flow ended with [output] (a PlaidCoordinatorOutput, or nothing). */
data class PlaidEvent(val output: Any?) : WithdrawCoordinatorEvent

/** The debit-card entry flow ended with [output] (a WelraVoCoordinatorOutput, or nothing). */
data class WelraVoEvent(val output: Any?) : WithdrawCoordinatorEvent
