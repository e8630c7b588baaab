/*
 * Carries a PersistedLazyScrollState as a WalletMainAction to update the row scroll position.
 */
package com.alleria.wallet.core.impl.main

import app.ui.format.PersistedLazyScrollState

data class UpdateLazyRowScrollStateData(
    val scrollStateData: PersistedLazyScrollState,
) : WalletMainAction
