/*
 * View state for the location search screen, holding the organisation name, the location list, map
 * camera state, permission flag, selection and theme flag.
 */
package app.locationsearch

import androidx.annotation.DrawableRes
import kotlinx.collections.immutable.ImmutableList
import app.dialog.state.ViewState
import com.google.maps.android.compose.CameraPositionState

/**
 * Only isLoading has a default, and selectedLocationId is nullable.
 */
internal data class LocationSearchViewState(
    val formattedOrgName: String,
    val isLoading: Boolean = false,
    val locations: ImmutableList<LocationUi>,
    val cameraState: CameraPositionState,
    val hasLocationPermission: Boolean,
    val selectedLocationId: String?,
    @DrawableRes val locationButtonRes: Int,
    val isDarkModeEnabled: Boolean,
) : ViewState
