/*
 * Opens the full list of exclusive offers, carrying the offers to show.
 */
package com.alleria.rewards.impl.landing

import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.map.RewardsOutput

@Parcelize
data class ViewAllExclusiveOffersClicked(
  val offers: List<Offer>,
) : RewardsLandingOutput
