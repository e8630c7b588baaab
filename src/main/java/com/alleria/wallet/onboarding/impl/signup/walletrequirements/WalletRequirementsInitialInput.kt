/*
 * Carries the message resource and whether to insert the app name into it; it is parcelable so it
 * can travel in fragment arguments.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class WalletRequirementsInitialInput(
    @StringRes val resourceId: Int,
    val passInAppName: Boolean,
) : ParcelableState
