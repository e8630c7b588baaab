/*
 * Opens the full nearby list, with the location the offers are measured from.
 */
package com.alleria.rewards.impl.landing

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.map.RewardsOutput

@Parcelize
data class ViewAllNearbyOffersClicked(
  val offers: List<Offer>,
  val userLocation: LatLng,
) : RewardsLandingOutput
