/*
 * A parcelable ParcelableState that carries a claim-account deep link as a ParcelableString.
 */
package com.alleria.onboarding.claimaccount.impl.coordinator

import app.parcel7.ParcelableString
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimAccountCoordinatorInput(
    val claimAccountDeepLink: ParcelableString
): ParcelableState
