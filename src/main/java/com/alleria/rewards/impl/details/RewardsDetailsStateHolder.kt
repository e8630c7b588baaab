/*
 * Parcelable dialog state in which offer, user location and merchant id default to null, so only
 * the program type must be supplied.
 */
package com.alleria.rewards.impl.details

import com.google.android.gms.maps.model.LatLng
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize
import app.rewards.model.Offer
import app.rewards.model.ProgramType

@Parcelize
data class RewardsDetailsStateHolder(
    val offerItem: Offer? = null,
    val userLocation: LatLng? = null,
    val merchantId: String? = null,
    val rewardsProgramType: ProgramType,
) : DialogType
