/*
 * A parcelable DialogType record of claim-account data: the deep link and both forms of the phone
 * number are required, while the SSN last four, account reservation, email and terms data may be
 * null.
 */
package com.alleria.onboarding.claimaccount.impl.coordinator

import app.parcel7.ParcelableString
import app.dialog.state.DialogType
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimAccountCoordinatorStateHolder(
    val claimAccountDeepLink: ParcelableString,
    val ssnLastFour: String?,
    val accountReservation: AccountReservation?,
    val email: String?,
    val strippedPhoneNumber: String,
    val formattedPhoneNumber: String,
    val termsData: TermsData?
): DialogType
