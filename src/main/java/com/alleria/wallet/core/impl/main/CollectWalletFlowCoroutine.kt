/*
 * Feeds each event from the view model's shared event flow into its onEvent handler.
 */
package com.alleria.wallet.core.impl.main

import kotlinx.coroutines.CoroutineScope
import app.logging.Logger

internal suspend fun CoroutineScope.collectWalletFlow(viewModel: WalletMainViewModel) {
	try {
		viewModel.eventFlow.shared().collect { viewModel.onEvent(it) }
	} catch (e: Exception) {
		Logger.logError(e)
	}
}
