/*
 * Parcelable dialog type holding the same flow type and feature name as DisconnectAccountInput.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectAccountStateHolder(
    val disconnectFlowType: DisconnectFlowType,
    val ewaFeatureName: String,
) : DialogType
