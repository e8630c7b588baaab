/*
 * Asks for the full-screen map, carrying the offers to plot and the camera view to start from.
 */
package com.alleria.rewards.impl.landing

import com.google.android.gms.maps.model.CameraPosition
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer

@Parcelize
data class MapFullScreenClicked(
  val mapItems: List<Offer>,
  val cameraPosition: CameraPosition,
) : RewardsLandingOutput
