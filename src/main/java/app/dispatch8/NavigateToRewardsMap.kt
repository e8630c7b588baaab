/*
 * Navigation effect opening the offer map at the given camera position.
 */
package app.dispatch8

import app.rewards.model.Offer
import com.google.android.gms.maps.model.CameraPosition

internal data class NavigateToRewardsMap(
    val mapItems: List<Offer>,
    val cameraPosition: CameraPosition
) : RewardsNavigation
