package app.dispatch8

import com.google.android.gms.maps.model.CameraPosition

/**
 * Effect that opens the rewards map at the given camera position.
 */
internal data class NavigateToRewardsMap(
    val mapItems: List<RewardsMapItem>,
    val cameraPosition: CameraPosition
) : RewardsNavigation
