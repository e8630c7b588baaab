/*
 * Parcelable snapshot of the rewards list's paging state: the category and reward programs, the
 * page key and size, and whether the end was reached. It also holds the user location and the
 * offer list.
 */
package com.alleria.rewards.impl.searchlist

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import app.rewards.list.OfferCategory
import app.dialog.state.DialogType

@Parcelize
internal data class RewardsListStateHolder(
    val rewardPrograms: List<ProgramType>,
    val offerCategory: OfferCategory,
    val pageKey: Int,
    val pageSize: Int,
    val endOfRewardsReached: Boolean,
    val userLocation: LatLng?,
    val offerList: List<Offer>,
) : DialogType
