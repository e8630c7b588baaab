/*
 * Holds the map screen's state: loading flag, marker items, camera position state, selected
 * merchant or null, dark mode flag and location button resource id.
 */
package app.cashdeposit.map

import app.dialog.state.ViewState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import com.alleria.models.api.mastercard.Merchant

data class CashDepositMapViewState(
    val isLoading: Boolean,
    val locations: ImmutableList<MerchantMarkerItem>,
    val cameraState: CameraPositionState,
    val selectedLocation: Merchant?,
    val isDarkModeEnabled: Boolean,
    val locationButtonRes: Int,
) : ViewState
