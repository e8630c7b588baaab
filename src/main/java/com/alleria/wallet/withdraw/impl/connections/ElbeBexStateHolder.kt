/*
 * Parcelable dialog state that pairs a selected id string with a list of Plaid connections.
 */
package com.alleria.wallet.withdraw.impl.connections

import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ElbeBexStateHolder(
    val selectedId: String,
    val plaidConnections: List<PlaidConnection>,
) : DialogType
