package com.alleria.wallet.valsavex.impl.coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.valsavex.navigation.ValsaVexCoordinatorViewState

/**
 * The EBT coordinator's own layer under its screens: a loader while the view state asks for the
 * overlay or the inline loader, nothing otherwise.
 */
@Composable
internal fun ValsaVexCoordinatorContent(state: ValsaVexCoordinatorViewState) {
    if (state.isOverlayVisible || state.isInlineLoader) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
