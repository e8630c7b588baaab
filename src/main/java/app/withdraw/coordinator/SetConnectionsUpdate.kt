/*
 * State update that, when invoked, returns a copy of the given holder with achPlaidConnections
 * replaced by the stored list. A null clears the list, and every other field is kept.
 */
package app.withdraw.coordinator

import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder

internal class SetConnectionsUpdate(private val connections: List<PlaidConnection>?) : Function1<WithdrawCoordinatorStateHolder, WithdrawCoordinatorStateHolder> {
  public override operator fun invoke(receiver: WithdrawCoordinatorStateHolder): WithdrawCoordinatorStateHolder = receiver.copy(achPlaidConnections = connections)
}
