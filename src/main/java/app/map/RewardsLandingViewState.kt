/*
 * Holds the state for the rewards landing screen: balance text, the user's location and permission
 * flag, and an optional camera position. It also holds four optional offer lists, optional map
 * items, and flags for loading, pull-to-refresh loading and dark mode. Because it is a data class,
 * a change is made by copying it, and two states compare by field values. Each list can be null as
 * well as empty.
 */
package app.map

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import app.dialog.state.ViewState
import app.rewards.model.Offer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

data class RewardsLandingViewState(
    val balance: String,
    val userLocation: LatLng,
    val hasLocationPermission: Boolean,
    val cameraPosition: CameraPosition?,
    val nearbyOffers: ImmutableList<Offer>?,
    val onlineOffers: ImmutableList<Offer>?,
    val exclusiveOffers: ImmutableList<Offer>?,
    val featuredOffers: ImmutableList<Offer>?,
    val showMap: Boolean,
    val mapItems: ImmutableList<Parcelable>?,
    val isLoading: Boolean,
    val isLoadingFromPullToRefresh: Boolean,
    val isDarkModeEnabled: Boolean
) : ViewState
