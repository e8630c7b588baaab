/*
 * Parcelable argument for the email sheet, holding the address shown in its subtitle.
 */
package com.alleria.onboarding.base.impl.syvivia.emailverificationsent

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class EmailVerificationSentInput(
    val emailAddress: String
) : ParcelableState
