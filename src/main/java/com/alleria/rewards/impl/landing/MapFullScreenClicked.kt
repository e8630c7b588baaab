package com.alleria.rewards.impl.landing

import com.google.android.gms.maps.model.CameraPosition
import kotlinx.parcelize.Parcelize
import app.map.RewardsOutput

/**
 * Carries the current map items and camera so the full-screen map opens where the user was.
 */
@Parcelize
data class MapFullScreenClicked(
  val mapItems: List<MapItem>,
  val cameraPosition: CameraPosition,
) : RewardsOutput
