/*
 * Wraps a parcelable list of activity cards and splits it into pinned and unpinned lists when it
 * is built.
 */
package com.alleria.wallet.core.impl.main.model

import android.os.Parcelable
import com.alleria.models.api.wallet.ActivityCard
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrazeCards(val allCards: List<ActivityCard>) : Parcelable {

    val pinnedCards: List<ActivityCard>
    val unpinnedCards: List<ActivityCard>

    init {
        val pinnedCached = mutableListOf<ActivityCard>()
        val unpinnedCached = mutableListOf<ActivityCard>()

        // A card is pinned only when brazeCard is non-null and isPinned is true. Both lists keep
        // the order of allCards, and only allCards is parceled.
        allCards.forEach { card ->
            if (card.brazeCard?.isPinned == true) {
                pinnedCached += card
            } else {
                unpinnedCached += card
            }
        }

        pinnedCards = pinnedCached
        unpinnedCards = unpinnedCached
    }
}
