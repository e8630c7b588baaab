package com.alleria.wallet.core.impl.coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog.state.ViewState

/** The wallet coordinator's overlay while it loads: a centred progress indicator. */
@Composable
internal fun WalletCoordinatorOverlay(viewState: ViewState) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
