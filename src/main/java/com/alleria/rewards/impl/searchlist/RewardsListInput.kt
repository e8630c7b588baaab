/*
 * Parcelable arguments that open the rewards list: the offer category to show and an optional user
 * location.
 */
package com.alleria.rewards.impl.searchlist

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.list.OfferCategory
import app.dialog.state.ParcelableState

@Parcelize
internal data class RewardsListInput(
    val offerCategory: OfferCategory,
    val userLocation: LatLng?,
) : ParcelableState
