/*
 * Holds the inputs for one wallet card row: the card account, its lock flag, an optional activity
 * card list and the saved lazy-row scroll position.
 */
package app.ui.dispatch

import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount
import app.ui.format.PersistedLazyScrollState
import kotlinx.collections.immutable.ImmutableList

data class WalletCardsRowViewState(
    val cardAccount: CardAccount,
    val isCardLocked: Boolean,
    val activityCards: ImmutableList<ActivityCard>?,
    val lazyRowScrollStateData: PersistedLazyScrollState,
)
