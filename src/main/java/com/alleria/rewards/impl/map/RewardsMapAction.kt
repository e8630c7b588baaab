package com.alleria.rewards.impl.map

import app.rewards.model.Offer
import com.google.android.gms.maps.model.LatLng

/** What the rewards map screen sends its view model. */
sealed interface RewardsMapAction {
    /** The screen resumed; [hasPermission] is the location permission now. */
    data class HandleOnResume(val hasPermission: Boolean) : RewardsMapAction

    /** The map finished loading. */
    data object MapLoaded : RewardsMapAction

    /** The camera stopped moving at [target]: the offers around it are loaded. */
    data class CameraIdle(val target: LatLng) : RewardsMapAction

    /** The my-location button. */
    data object LocationTapped : RewardsMapAction

    /** An offer's marker or row. */
    data class ItemClicked(val item: Offer) : RewardsMapAction

    /** The back button. */
    data object BackClicked : RewardsMapAction
}
