/*
 * Holds five fixed composable lambdas, each drawing one drawable resource inside a RowScope
 * through ContentBlockMapper.icon. They are stored as values, so callers can pass them straight in
 * as row content. None of them has a content description, so screen readers skip the icons.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme.LocalColorTokens
import app.ui5.ContentBlockMapper

object BottomSheetIconRenderer {
    val ICON_ROW_0: @Composable RowScope.() -> Unit = {
        ContentBlockMapper.icon(
            painter = painterResource(R.drawable.node_556c1409b0bd36b6),
            contentDescription = null
        )
    }

    val ICON_ROW_1: @Composable RowScope.() -> Unit = {
        ContentBlockMapper.icon(
            painter = painterResource(R.drawable.node_94989ab10bd79f85),
            contentDescription = null
        )
    }

    /**
     * Only this icon is tinted. The colour is the surface-container token read from
     * LocalColorTokens during composition, so the tint follows the active theme.
     */
    val ICON_ROW_2: @Composable RowScope.() -> Unit = {
        ContentBlockMapper.icon(
            painter = painterResource(R.drawable.node_ea9f55f59d1fb9c7),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalColorTokens.currentSurfaceContainer())
        )
    }

    val ICON_ROW_3: @Composable RowScope.() -> Unit = {
        ContentBlockMapper.icon(
            painter = painterResource(R.drawable.node_dc8ce61fb2b76bba),
            contentDescription = null
        )
    }

    val ICON_ROW_4: @Composable RowScope.() -> Unit = {
        ContentBlockMapper.icon(
            painter = painterResource(R.drawable.node_68f5e8b8846afa33),
            contentDescription = null
        )
    }
}
