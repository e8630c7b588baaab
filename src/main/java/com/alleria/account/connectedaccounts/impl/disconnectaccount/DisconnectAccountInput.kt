/*
 * Arguments the coordinator builds to open the disconnect screen: what to disconnect and the
 * feature title.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectAccountInput(
    val disconnectFlowType: DisconnectFlowType,
    val ewaFeatureName: String,
) : ParcelableState
