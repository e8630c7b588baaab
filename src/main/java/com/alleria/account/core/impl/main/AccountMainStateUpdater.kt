/*
 * Works as a state-to-state function that copies a given card account into one of five state
 * holder types, picked by an integer target.
 */
package com.alleria.account.core.impl.main

import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetStateHolder
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayStateHolder

internal class AccountMainStateUpdater(
    private val cardAccount: CardAccount,
    // Selects which state holder type this updater copies the card account into
    private val target: Int,
) : (Any?) -> Any {
    /**
     * Targets 0 to 3 map to named holders, and any other value falls to the statement holder. For
     * example, target 7 sets isBusiness from isBusinessCard(). If the state is not the matching
     * type, the cast throws.
     */
    override fun invoke(state: Any?): Any = when (target) {
        0 -> (state as AccountMainStateHolder).copy(cardAccount = cardAccount)
        1 -> (state as EwaMainStateHolder).copy(cardAccount = cardAccount)
        2 -> (state as CardControlsBottomSheetStateHolder).copy(cardAccount = cardAccount)
        3 -> (state as AddCardToGooglePayStateHolder).copy(cardAccount = cardAccount)
        else -> (state as StatementWebViewStateHolder).copy(isBusiness = cardAccount.isBusinessCard())
    }
}
