package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.dialog.state.ParcelableInput
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed as a navigation argument and restored.
 */
@Parcelize
data class DisconnectAccountInput(
    val disconnectFlowType: DisconnectFlowType,
    val ewaFeatureName: String,
) : ParcelableInput
