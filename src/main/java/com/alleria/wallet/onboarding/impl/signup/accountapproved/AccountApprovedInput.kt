package com.alleria.wallet.onboarding.impl.signup.accountapproved

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * The input for the account approved screen.
 *
 * @param showClose If the close buttons should be shown.
 */
@Parcelize
internal data class AccountApprovedInput(
    val showClose: Boolean
) : ParcelableState
