/*
 * Carries a PersistedLazyScrollState as a WalletMainAction to update the column scroll position.
 */
package com.alleria.wallet.core.impl.main

import app.ui.format.PersistedLazyScrollState

data class UpdateLazyColumnScrollStateData(
    val scrollStateData: PersistedLazyScrollState,
) : WalletMainAction
