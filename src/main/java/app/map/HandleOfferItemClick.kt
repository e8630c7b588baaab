/*
 * A map event that holds the clicked Offer and compares by value.
 */
package app.map

import app.rewards.model.Offer

data class HandleOfferItemClick(
    val item: Offer
) : MapEvent
