/*
 * Bundles an account status view state with an inset padding value into one parcelable input
 * object.
 */
package com.alleria.wallet.onboarding.api.accountstatus

import kotlinx.parcelize.Parcelize
import app.confetti.AccountStatusType as Insets
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState as AccountInfo
import app.dialog.state.ParcelableState

/**
 * Parcelize generates the parcel code, so both property types must be types the plugin can write.
 */
@Parcelize
data class AccountStatusInput(
    val viewState: AccountInfo,
    val insetPadding: Insets
) : ParcelableState
