/*
 * Parcelable state that starts the direct deposit coordinator: the card account plus three boolean
 * flags for auto email, the simplified submission-only flow and onboarding submission.
 */
package com.alleria.wallet.directdeposit.api.coordinator

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class DirectDepositCoordinatorInput(
    val cardAccount: CardAccount,
    val orgHasAutoEmail: Boolean,
    val isSimplifiedFlowForSubmissionOnly: Boolean,
    val onboardingIncludeDirectDepositSubmission: Boolean,
) : ParcelableState
