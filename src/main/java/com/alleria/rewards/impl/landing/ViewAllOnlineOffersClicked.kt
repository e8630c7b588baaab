/*
 * Opens the full list of online offers, carrying the offers to show.
 */
package com.alleria.rewards.impl.landing

import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.map.RewardsOutput

@Parcelize
data class ViewAllOnlineOffersClicked(
  val offers: List<Offer>,
) : RewardsLandingOutput
