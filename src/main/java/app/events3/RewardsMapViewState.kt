/*
 * Holds what the rewards map screen draws: the loading flag, cluster items, bottom-sheet offers,
 * the shared camera state, the theme flag and the location-button icon.
 */
package app.events3

import app.dialog.state.ViewState
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList

data class RewardsMapViewState(
    val isLoading: Boolean,
    val items: ImmutableList<ClusterItem>,
    val bottomSheetOffers: ImmutableList<ClusterItem>,
    val cameraState: CameraPositionState,
    val isDarkModeEnabled: Boolean,
    val hasLocationPermission: Boolean,
    val locationButtonRes: Int,
) : ViewState
