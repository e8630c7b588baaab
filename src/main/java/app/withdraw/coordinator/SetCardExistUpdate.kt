/*
 * State update that, when invoked, returns a copy of the given holder with cardInfo replaced by
 * the stored value. A null clears the card, and every other field is kept.
 */
package app.withdraw.coordinator

import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder

internal class SetCardExistUpdate(private val cardExist: TabaPayCardInfo.CardExist?) : Function1<WithdrawCoordinatorStateHolder, WithdrawCoordinatorStateHolder> {
  public override operator fun invoke(receiver: WithdrawCoordinatorStateHolder): WithdrawCoordinatorStateHolder = receiver.copy(cardInfo = cardExist)
}
