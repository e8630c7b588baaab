/*
 * Parcelable snapshot of the landing data, usable as a DialogType. The offer lists may be null,
 * but the balance, permission flag and user location are always set.
 */
package com.alleria.rewards.impl.landing

import com.google.android.gms.maps.model.LatLng
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer

@Parcelize
data class RewardsLandingStateHolder(
  val galriViaBalance: String,
  val hasLocationPermission: Boolean,
  val userLocation: LatLng,
  val nearbyOffers: List<Offer>?,
  val onlineOffers: List<Offer>?,
  val exclusiveOffers: List<Offer>?,
  val featuredOffers: List<Offer>?,
) : DialogType
