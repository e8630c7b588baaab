package app.map

import android.os.Parcelable
import ao.SizedList
import app.dialog.state.ViewState
import app.rewards.model.Offer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Screen state for the rewards landing map; the nullable offer lists and map items stay null until
 * loaded, and pull-to-refresh loading is tracked separately from the initial load.
 */
data class RewardsLandingViewState(
    val balance: String,
    val userLocation: LatLng,
    val hasLocationPermission: Boolean,
    val cameraPosition: CameraPosition?,
    val nearbyOffers: SizedList<Offer>?,
    val onlineOffers: SizedList<Offer>?,
    val exclusiveOffers: SizedList<Offer>?,
    val featuredOffers: SizedList<Offer>?,
    val showMap: Boolean,
    val mapItems: SizedList<Parcelable>?,
    val isLoading: Boolean,
    val isLoadingFromPullToRefresh: Boolean,
    val isDarkModeEnabled: Boolean
) : ViewState
