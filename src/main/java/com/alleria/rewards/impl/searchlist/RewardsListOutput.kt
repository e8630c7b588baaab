/*
 * Parcelable events the rewards list sends to its host: a back press, or a chosen offer paired
 * with the user location, which may be null.
 */
package com.alleria.rewards.impl.searchlist

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer

internal sealed interface RewardsListOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : RewardsListOutput

    @Parcelize
    data class ItemClicked(
        val item: Offer,
        val userLocation: LatLng?,
    ) : RewardsListOutput
}
