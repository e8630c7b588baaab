/*
 * Reports a tapped offer; the user location is nullable, so receivers must handle a missing
 * position.
 */
package com.alleria.rewards.impl.landing

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.map.RewardsOutput

@Parcelize
data class OfferItemClicked(
  val item: Offer,
  val userLocation: LatLng?,
) : RewardsLandingOutput
