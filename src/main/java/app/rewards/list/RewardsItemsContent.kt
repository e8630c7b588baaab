/*
 * Emits one lazy-list entry per view-state item. Offers are drawn through ShowFeeBadge, and the
 * no-results marker becomes a title bar built from the search text. Offer clicks and the
 * end-of-list page request are both reported through onClick as actions.
 */
package app.rewards.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.statements.ui.getFormattedString
import app.statements.ui.getStringResource
import app.ui5.DialogTitleBar
import java.util.Locale

internal fun LazyListScope.RewardsItemsContent(
    viewState: RewardsListViewState,
    onClick: (RewardsListAction) -> Unit,
    searchValue: MutableState<TextFieldValue>,
) {
    // With an empty items list nothing is composed, so no page request is made from here.
    itemsIndexed(viewState.items) { index, item ->
        // Reaching the last item requests the next page unless one is already loading.
        if (index == viewState.items.lastIndex && !viewState.isLoading) onClick(RetryAction)
        when (item) {
            is OfferItem -> {
                ShowFeeBadge(
                    offer = item.offerItem,
                    isSearching = searchValue.value.text.isNotEmpty(),
                    userLocation = viewState.userLocation,
                ) { onClick(HandleItemClick(item = item.offerItem)) }
            }

            NoResultsItem -> {
                DialogTitleBar(
                    title = getFormattedString(
                        2131953258,
                        searchValue.value.text,
                    ),
                    message = getFormattedString(
                        2131953257,
                        getStringResource(viewState.emptyStateRes)
                            .lowercase(locale = Locale.ROOT),
                        searchValue.value.text,
                    ),
                )
            }
        }
    }
}
