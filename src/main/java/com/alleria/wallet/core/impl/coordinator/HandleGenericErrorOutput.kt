package com.alleria.wallet.core.impl.coordinator

import app.config.source.SettingsSource

/**
 * State carrying a settings source as the generic error result, possibly null.
 */
internal data class HandleGenericErrorOutput(
    val output: SettingsSource?,
) : WalletCoordinatorState
