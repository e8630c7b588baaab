/*
 * Parcelable input for the connections screen, carrying a list of Plaid connections.
 */
package com.alleria.wallet.withdraw.impl.connections

import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class ElbeBexInput(val connections: List<PlaidConnection>) : ParcelableState
