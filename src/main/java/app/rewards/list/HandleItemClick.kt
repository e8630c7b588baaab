/*
 * Action carrying the offer the user tapped in the rewards list.
 */
package app.rewards.list

import app.rewards.model.Offer

internal data class HandleItemClick(
    val item: Offer,
) : RewardsListAction
