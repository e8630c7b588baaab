/*
 * Coordinator action carrying a transaction and a nullable TorteZoFlowType.ReorderCard; only that
 * ReorderCard subtype fits the field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.Transaction
import com.alleria.wallet.card.api.reissue.TorteZoFlowType

internal data class NavigateToTransactionDetails(
    val transaction: Transaction,
    val reorderCardFlowType: TorteZoFlowType.ReorderCard?,
) : WalletCoordinatorAction
