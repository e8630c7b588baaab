/*
 * Coordinator state whose flag defaults to false and barcode to null.
 */
package com.alleria.wallet.core.impl.coordinator

internal data class ActivateStandardCard(
    val fromDialog: Boolean = false,
    val barcode: String? = null,
) : WalletCoordinatorState
