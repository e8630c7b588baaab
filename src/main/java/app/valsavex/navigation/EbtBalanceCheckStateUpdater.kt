/*
 * Returns a state transform that writes a balance check's cash balance and update time into the
 * account's card, then stores that account in the coordinator state.
 */
package app.valsavex.navigation

import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder

internal fun EbtBalanceCheckStateUpdater(
    account: EbtCardAccount,
    balanceCheck: BalanceCheckData,
) = { stateHolder: ValsaVexCoordinatorStateHolder ->

    val updatedAccount = with(account) {
        var updatedCard = card.copy(
            balanceInCents = balanceCheck.cashBalanceInCents,
            timeUpdated = balanceCheck.timeUpdated
        )

        // Only the card changes; copy keeps the account's other fields.
        copy(card = updatedCard)
    }

    stateHolder.copy(ebtCardAccount = updatedAccount)
}
