/*
 * The screen opens either with a preloaded offer and an optional user location, or from a deep
 * link holding only a merchant id.
 */
package com.alleria.rewards.impl.details

import app.dialog.state.ParcelableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer

sealed interface RewardsDetailsInput : ParcelableState {

    @Parcelize
    data class OfferItem(val offer: Offer, val userLocation: LatLng?) : RewardsDetailsInput

    @Parcelize
    data class DeepLink(val merchantId: String) : RewardsDetailsInput
}
