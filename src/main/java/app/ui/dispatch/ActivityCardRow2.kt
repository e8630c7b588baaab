/*
 * Feeds the cards in viewState to a lazy-list scope. It passes cards.size, an index lambda over
 * the same list, and an ActivityCardItem that gets gap as its card width and forwards onCardClick.
 */
package app.ui.dispatch

import com.alleria.models.api.wallet.ActivityCard
import lists.ListIndexLambda

class ActivityCardRow2(
    private val viewState: WalletCardsRowViewState,
    private val gap: Float,
    private val onCardClick: (ActivityCard) -> Unit,
) : (j0.f_2) -> Unit {
    override fun invoke(scope: j0.f_2) {
        val cards = viewState.activityCards
        val count = cards.size
        val indexLambda = ListIndexLambda(18, cards)
        val itemContent = ActivityCardItem(cards, gap, onCardClick)
        scope.l(count, indexLambda, I0.d_2(itemContent, -632812321, true))
    }
}
