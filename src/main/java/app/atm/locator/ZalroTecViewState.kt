package app.atm.locator

import kotlinx.collections.immutable.ImmutableList
import app.dialog.state.ViewState
import com.google.maps.android.compose.CameraPositionState
import app.wallet4.AtmLimitState
import com.alleria.wallet.atm.impl.locator.AtmClusterItem.SelectedAtm

/**
 * The view state data class [ZalroTecViewState] is used to represent the state of the Atm locator screen.
 */
data class ZalroTecViewState(
    val selectedAtm: SelectedAtm?,
    val items: ImmutableList<SelectedAtm>,
    val cameraState: CameraPositionState,
    val locationButtonRes: Int,
    val shouldShowSheet: Boolean,
    val shouldShowEmptyState: Boolean = false,
    val atmLimitState: AtmLimitState,
    val isLoading: Boolean,
    val isDarkModeEnabled: Boolean,
    val filters: List<AtmFeature> = emptyList(),
) : ViewState
