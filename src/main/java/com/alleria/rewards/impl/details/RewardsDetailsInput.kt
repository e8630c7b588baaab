package com.alleria.rewards.impl.details

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer

/**
 * The two ways to open the screen: an Offer already in hand, or only a merchant id from a link.
 */
sealed interface RewardsDetailsInput : Parcelable {

    @Parcelize
    data class OfferItem(val offer: Offer, val userLocation: LatLng?) : RewardsDetailsInput

    @Parcelize
    data class DeepLink(val merchantId: String) : RewardsDetailsInput
}
