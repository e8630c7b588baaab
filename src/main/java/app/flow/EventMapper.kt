/*
 * Turns one value from a list row into a typed event and passes it to callback, with kind choosing
 * the event; LazyItemRenderer builds it with kinds 0, 2 and 3 and remembers one per row. Each
 * branch casts the value first, so a null or mismatched value throws before callback runs. Any
 * kind other than 0 to 7, negative ones included, yields HandleTourClick.
 */
package app.flow

import app.onboarding.HandleOrgRowClick
import app.tour.TourContentState
import app.ui.format.PersistedLazyScrollState
import com.alleria.account.core.impl.main.HandleLocationClick
import com.alleria.ewa.core.impl.main.EwaMainAction.TransactionClicked as HandleTransactionDetailsClick
import com.alleria.ewa.core.impl.main.UpdateContentMode
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.wallet.core.impl.main.HandleTourClick
import com.alleria.wallet.core.impl.main.UpdateLazyRowScrollStateData
import galrivia.HandleMonthRowClick
import galrivia.HandleYearRowClick

// Wraps the incoming value in the event chosen by kind and hands it to the callback.
class EventMapper(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> callback.invoke(HandleTransactionClick(p1 as EwaTransaction))
            1 -> callback.invoke(HandleOrgRowClick(p1 as Organization))
            2 -> callback.invoke(HandleMonthRowClick(p1 as RewardsHistoryDetailedItem))
            3 -> callback.invoke(HandleYearRowClick(p1 as String))
            4 -> callback.invoke(HandleLocationClick(p1 as String))
            // Kind 5 accepts any Number and truncates it with toInt, so 2.9 gives
            // UpdateContentMode(2) and a Long is narrowed to Int.
            5 -> callback.invoke(UpdateContentMode((p1 as Number).toInt()))
            // Kind 6 builds EwaMainAction.TransactionClicked, which is imported under the
            // HandleTransactionDetailsClick alias and differs from the kind 0 event.
            6 -> callback.invoke(HandleTransactionDetailsClick(p1 as EwaTransaction))
            7 -> callback.invoke(UpdateLazyRowScrollStateData(p1 as PersistedLazyScrollState))
            else -> callback.invoke(HandleTourClick(p1 as TourContentState))
        }
    }
}
