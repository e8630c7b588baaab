/*
 * Holds three fixed composable lambdas. Each is typed as a LazyItemScope extension, so it can be
 * passed directly as the content of a lazy list item. The first two each call one shared UI
 * composable. The third centers its content in a full-width box.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ShowLoadingContent
import ui.ShowLoadingIndicator
import ui.ShowStatusIcon

/**
 * Item contents of the savings landing list.
 */
object LandingSectionRenderer {

    val FirstSection: @Composable LazyItemScope.() -> Unit = {
        ShowLoadingIndicator()
    }

    val SecondSection: @Composable LazyItemScope.() -> Unit = {
        ShowStatusIcon()
    }

    val ThirdSection: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The 16 dp padding is passed as the content's own modifier inside the centering Box.
            ShowLoadingContent(Modifier.padding(16.dp))
        }
    }
}
