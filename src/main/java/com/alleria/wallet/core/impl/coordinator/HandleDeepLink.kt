/*
 * Coordinator state holding a nullable sub action and a shouldPopBackStack flag.
 */
package com.alleria.wallet.core.impl.coordinator

import model.parcel.ParcelableModel

internal data class HandleDeepLink(
    val subAction: ParcelableModel?,
    val shouldPopBackStack: Boolean,
) : WalletCoordinatorState
