/*
 * List entry that wraps a single offer shown in the rewards list.
 */
package app.rewards.list

import app.rewards.model.Offer

internal data class OfferItem(
    val offerItem: Offer,
) : RewardsListItem()
